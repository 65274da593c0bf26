/*
 * Shows a paged list of post previews. The fragment gets the repository's paging data once when it
 * attaches, then continuously from each view start and again after each refresh. Analytics are
 * reported when the list first opens (with the unseen count), and when a post is clicked, viewed
 * or all posts are synced. Clicking a post opens its screen through the tabs controller.
 */
package com.mimenex.trading.modules.whatsnew.previews

import android.os.Bundle
import reporting.ErrorReporter
import app.mvp.ScopeProvider
import app.navigation.SharedElement
import app.network.ApiException2
import app.network.RequestException
import app.tabs.TabsController
import app.whatsnew.model.WhatsNewPostsRepository
import app.whatsnew.ui.WhatsNewPostPreviewAdapterItem
import app.whatsnew2.UnseenPostsCounter
import app.whatsnew2.WhatsNewPostScreen
import app.whatsnew2.WhatsNewPostsManager
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.WhatsNewAnalytics
import com.mimenex.trading.presentation.AsyncPresenter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.first

class WhatsNewPostPreviewsPresenter(
    coroutineScopeFactory: ScopeProvider,
    private val whatsNewInteractor: WhatsNewPostsManager,
    private val whatsNewPostPreviewsUseCase: WhatsNewPostsRepository,
    private val unseenWhatsNewPostsUseCase: UnseenPostsCounter,
    private val tabNavigationController: TabsController,
    private val whatsNewAnalytics: WhatsNewAnalytics
) : AsyncPresenter<WhatsNewPostPreviewsFragment>(coroutineScopeFactory) {

    // Network errors are shown to the user and logged; any other error is rethrown.
    private val exceptionHandler = createViewExceptionHandler { exception ->
        when(exception) {
            is ApiException2, is RequestException -> {
                view?.showError(R.string.unknown_error)
                ErrorReporter.log(exception)
            }
            else -> throw exception
        }
    }

    /**
     * Ids already reported by onPostViewed. Nothing here clears the set, so an id stays unreported
     * for the presenter's whole life, even across refreshes.
     */
    private val trackedPostIds = mutableSetOf<String>()

    fun refresh() {
        // Closes the repository before a fresh collection of its paging flow is started in the
        // view scope.
        whatsNewPostPreviewsUseCase.close()
        observeUnseenCount()
    }

    override fun onRestoreState(savedState: Bundle?) {
        super.onRestoreState(savedState)
        // A null bundle means there is no restored state, so the opened event fires only on first
        // creation. It waits for a view because the view supplies the source name.
        if (savedState == null) {
            whenViewAttached {
                updateUnseenBadge(this)
            }
        }
    }

    override fun onViewStarted(view: WhatsNewPostPreviewsFragment) {
        super.onViewStarted(view)
        observeUnseenCount()
    }

    private fun updateUnseenBadge(view: WhatsNewPostPreviewsFragment) {
        // No event is sent when the unseen count is null.
        unseenWhatsNewPostsUseCase.unseenPostsCount?.let {
            whatsNewAnalytics.trackPostsListOpened(it.toInt(), view.sourceName)
        }
    }

    private fun observeUnseenCount() {
        launchInViewScope {
            whatsNewPostPreviewsUseCase.getPagingData()
                .collectLatest {
                    view?.submitPagingData(it)
                }
        }
    }

    override fun onViewAttached(view: WhatsNewPostPreviewsFragment, isFirstCreation: Boolean) {
        super.onViewAttached(view, isFirstCreation)
        launchInViewScope {
            // Only the first emission is taken, so the view gets data at once. Ongoing updates
            // come from observeUnseenCount on view start.
            val pagingDataFlow = whatsNewPostPreviewsUseCase.getPagingData().first()
            view.submitPagingData(pagingDataFlow)
        }
    }

    fun onPostClicked(adapterItem: WhatsNewPostPreviewAdapterItem, sharedElement: SharedElement) {
        tabNavigationController.addScreen(WhatsNewPostScreen(adapterItem.id, sharedElement))
        whatsNewAnalytics.trackPostOpened(adapterItem.id, "whats_new")
    }

    // Each post is reported as seen only once per presenter.
    fun onPostViewed(postId: String) {
        if (postId !in trackedPostIds) {
            whatsNewAnalytics.trackPostSeen(postId, "whats_new")
            trackedPostIds.add(postId)
        }
    }

    fun refreshAll() {
        launchInScope(exceptionHandler) {
            // If syncing throws a network error, the handler shows it, and the reload and tracking
            // below are skipped.
            whatsNewInteractor.syncPosts()
            refresh()
            whatsNewAnalytics.trackMarkAllRead()
        }
    }
}
