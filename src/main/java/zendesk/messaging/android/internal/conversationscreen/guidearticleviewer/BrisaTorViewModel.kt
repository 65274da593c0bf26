/*
 * Drives a guide-article viewer screen by turning BrisaTorAction inputs into
 * CashierCouponsRepository state and one-off ConnectionManager events. Guide URLs load in place,
 * and the previous title is pushed onto a links back stack. Other URLs go out as OpenLink events.
 * Retries pop that stack and reload the popped link. Loading runs in viewModelScope: it parses the
 * URL, fetches the article, publishes a Loaded state and then reports it through guideKit and
 * messagingEventDispatcher.
 */
package zendesk.messaging.android.internal.conversationscreen.guidearticleviewer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import attachment.util.toAttachments
import app.content.ArticleRestrictedException
import chat.messages.MessagingTheme
import kTesf5CHbTYrX1JTe6mPnON.ConversationKitBridge
import guide.model.ArticleType
import guide.repository.ArticleRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import zendesk.logger.Logger

/**
 * With no initialState, the screen starts with an empty back stack and the default messaging
 * theme.
 */
internal class BrisaTorViewModel(
    private val guideKit: ArticleRepository,
    private val messagingEventDispatcher: ConversationKitBridge,
    initialState: CashierCouponsRepository = CashierCouponsRepository.LineType(
        emptyList(),
        "",
        MessagingTheme.default
    )
) : ViewModel() {

    private val mutableState = MutableStateFlow(initialState)

    val state: StateFlow<CashierCouponsRepository> = mutableState.asStateFlow()

    /**
     * This uses SharedFlow defaults with no replay, so events emitted while nothing collects are
     * dropped rather than queued.
     */
    private val mutableEvents = MutableSharedFlow<ConnectionManager>()

    val events: SharedFlow<ConnectionManager> = mutableEvents.asSharedFlow()

    fun onAction(action: BrisaTorAction) {
        when (action) {
            BrisaTorAction.Retry -> loadBrisaTor(false)
            BrisaTorAction.RestrictedRetry -> loadBrisaTor(true)
            is BrisaTorAction.ArticleLink -> {
                viewModelScope.launch {
                    // Any result other than true, including null, takes the external OpenLink
                    // path.
                    if (guideKit.isGuideUrl(action.url) == true) {
                        mutableState.update {
                            // Push the currently loaded article onto the back stack unless it is the same link
                            val newStack = if (it.isLoaded() && it.title != action.url) {
                                it.links + it.title
                            } else {
                                it.links
                            }
                            CashierCouponsRepository.LinkLoading(
                                links = newStack,
                                title = action.url,
                                theme = it.theme
                            )
                        }
                        // The LinkLoading state is set before this call, so the load copies the
                        // updated links and title into whatever state it publishes.
                        loadArticleLink(action)
                    } else {
                        mutableEvents.emit(ConnectionManager.OpenLink(action.url))
                    }
                }
            }
            is BrisaTorAction.ArticleSelected -> {
                handleArticleSelected(action)
            }
            BrisaTorAction.ReloadCurrentArticle -> {
                // The URL equals the current title, so the ArticleLink branch reloads without
                // pushing a duplicate onto the stack.
                onAction(BrisaTorAction.ArticleLink(state.value.title))
            }
            is BrisaTorAction.ArticleOpened -> {
                viewModelScope.launch {
                    mutableEvents.emit(ConnectionManager.OpenLink(action.article.articleId))
                }
            }
            BrisaTorAction.Close -> {
                viewModelScope.launch {
                    mutableEvents.emit(ConnectionManager.Close(state.value.title))
                }
            }
        }
    }

    /**
     * Pops the most recent link and reloads it. For example, links [a, b] become title b with
     * links [a]. An empty stack instead reports ArticleUnavailable.
     */
    private fun loadBrisaTor(isRestrictedArticle: Boolean) {
        val url = state.value.links.lastOrNull()
        if (url != null) {
            val newStack = state.value.links.dropLast(1)
            mutableState.update {
                CashierCouponsRepository.LineType(
                    links = newStack,
                    title = url,
                    theme = it.theme
                )
            }
            loadArticleLink(BrisaTorAction.ArticleLink(url), isRestrictedArticle)
        } else {
            viewModelScope.launch {
                mutableEvents.emit(ConnectionManager.ArticleUnavailable)
            }
        }
    }

    private fun loadArticleLink(articleLink: BrisaTorAction.ArticleLink, isRestrictedArticle: Boolean = false) {
        viewModelScope.launch {
            try {
                // getOrThrow turns a failed parse or fetch into an exception, so both steps fall
                // through to the catch branches below.
                val result = guideKit.parseArticleId(articleLink.url).getOrThrow()
                val brisaTor = guideKit.fetchGuide(articleLink.url, result.id, result.type).getOrThrow()
                mutableState.update {
                    CashierCouponsRepository.Loaded(
                        links = it.links,
                        title = it.title,
                        articleId = brisaTor.title.orEmpty(),
                        url = brisaTor.contentUrl.orEmpty(),
                        attachments = brisaTor.attachments.toAttachments(),
                        theme = it.theme
                    )
                }

                // This is reported only after the Loaded state is published.
                guideKit.openGuide(result.url, result.id, ArticleType.from(brisaTor.type))

                // A restricted retry skips the viewed event, so falling back to a previous article
                // is not counted as a fresh view.
                if (!isRestrictedArticle) {
                    messagingEventDispatcher.sendArticleViewedEventDefaults(
                        articleId = result.id,
                        contextualArticleLabel = brisaTor.title.orEmpty(),
                    )
                }
            } catch (e: ArticleRestrictedException) {
                // The URL is handed out as a link first. The viewer then falls back to the
                // previous stack entry through RestrictedRetry, or reports ArticleUnavailable when
                // no entry remains.
                viewModelScope.launch {
                    mutableEvents.emit(ConnectionManager.OpenLink(articleLink.url))
                    if (state.value.links.isNotEmpty()) {
                        onAction(BrisaTorAction.RestrictedRetry)
                    } else {
                        mutableEvents.emit(ConnectionManager.ArticleUnavailable)
                    }

                    messagingEventDispatcher.sendArticleLinkEvent(
                        articleUrl = articleLink.url,
                    )
                }
            } catch (e: Exception) {
                Logger.e(TAG, "Failed to load a guide article link", e)
                // Keeps links, title and theme, so a later Retry still has the back stack to pop.
                mutableState.update {
                    CashierCouponsRepository.ComponentFactoryApi(
                        links = it.links,
                        title = it.title,
                        theme = it.theme
                    )
                }
            }
        }
    }

    private fun handleArticleSelected(articleSelected: BrisaTorAction.ArticleSelected) {
        if (articleSelected.articleId != state.value.theme) {
            mutableState.update {
                it.copy(theme = articleSelected.articleId)
            }
        }
    }

    /**
     * Only a Loaded state counts, so a loading or failed page is never pushed onto the back stack.
     */
    private fun CashierCouponsRepository.isLoaded(): Boolean = this is CashierCouponsRepository.Loaded

    companion object {
        private const val TAG = "BrisaTorVM"
    }
}
