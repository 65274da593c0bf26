/*
 * Drives the dashboard's What's New card as an Orbit container whose state holds the unseen-post
 * count and the latest preview's loading result. On creation it subscribes to the badge counter so
 * the count follows every emission. `refresh` starts two independent intents: one updates the
 * unseen count and one reloads the preview. Click handlers record analytics before pushing screens
 * on the tab navigator. Exceptions from intents go to `CoroutineErrorHandler`.
 */
package dashboard.whatsnew

import androidx.lifecycle.ViewModel
import app.dashboard.whatsnew.DashboardWhatsNewMapper
import app.dashboard.whatsnew.DashboardWhatsNewState
import reporting.ErrorReporter
import app.network.CommonErrorException
import app.network.ConnectionErrorException
import app.network.ErrorResultException
import org.orbitmvi.orbit.ContainerHost
import app.store.Result2
import app.tabs.TabNavigationController
import app.whatsnew2.UnseenPostsCounter
import app.whatsnew2.WhatsNewBadge
import app.whatsnew2.WhatsNewPostScreen
import app.whatsnew2.WhatsNewPreviewsScreen
import app.whatsnew2.WhatsNewUseCase
import appicon.store.container
import com.mimenex.trading.common.analitycs.DashboardAnalytics
import com.mimenex.trading.common.analitycs.WhatsNewAnalytics
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler

class PostFeedListener(
    val uiStateMapper: DashboardWhatsNewMapper,
    private val whatsNewUseCase: WhatsNewUseCase,
    private val whatsNewBadgeCounter: WhatsNewBadge,
    private val unseenWhatsNewPostsUseCase: UnseenPostsCounter,
    private val tabNavigationController: TabNavigationController,
    private val whatsNewAnalytics: WhatsNewAnalytics,
    private val dashboardAnalytics: DashboardAnalytics,
) : ViewModel(), ContainerHost<DashboardWhatsNewState, Nothing> {

    /**
     * Passed into the container settings below, so exceptions thrown inside any `intent` are
     * routed here.
     */
    private val exceptionHandler = CoroutineErrorHandler()

    override val container = container<DashboardWhatsNewState, Nothing>(
        initialState = createInitialState(),
        settings = { exceptionHandler = this@PostFeedListener.exceptionHandler },
        init = {
            observeBadgeCount()
        }
    )

    /**
     * The starting count is read synchronously so the badge shows a value before the first flow
     * emission arrives.
     */
    private fun createInitialState(): DashboardWhatsNewState {
        return DashboardWhatsNewState(
            notificationCount = whatsNewBadgeCounter.getSortOrder(),
            postPreviewLoadingState = Result2.Loading(),
        )
    }

    /**
     * Only suppresses consecutive repeats: viewing A, A, B, A tracks A, B, A.
     */
    private var lastPostId: String? = null

    fun refresh() {
        refreshUnseenPostsCount()
        loadPreviews()
    }

    fun onPostViewed(postId: String) {
        if (postId != lastPostId) {
            whatsNewAnalytics.trackPostSeen(postId, "dashboard")
            lastPostId = postId
        }
    }

    fun onPostClicked(postId: String) {
        whatsNewAnalytics.trackPostOpened(postId, "dashboard")
        // The previews list goes under the post, so going back from the post lands on the list
        // rather than the dashboard.
        tabNavigationController.addScreens(
            listOf(
                WhatsNewPreviewsScreen("dashboard"),
                WhatsNewPostScreen(postId, null),
            )
        )
    }

    fun onWhatsNewButtonClicked() {
        dashboardAnalytics.trackWhatsNewClick()
        tabNavigationController.addScreen(WhatsNewPreviewsScreen("dashboard"))
    }

    /** Keeps the unseen posts count in the state in sync with the badge counter. */
    private fun observeBadgeCount() {
        intent {
            // `collect` suspends this intent for as long as the flow keeps emitting, which is why
            // it runs in its own intent.
            whatsNewBadgeCounter.observeCount().collect { count ->
                reduce { state.copy(notificationCount = count) }
            }
        }
    }

    private fun refreshUnseenPostsCount() {
        intent { unseenWhatsNewPostsUseCase.refreshUnseenCount() }
    }

    /** Shows loading while keeping the current preview, then shows the latest one. */
    private fun loadPreviews() {
        intent {
            reduce {
                state.copy(
                    postPreviewLoadingState = Result2.Loading(
                        data = state.postPreviewLoadingState.data
                    )
                )
            }
            // If this throws, the second reduce is skipped and the state stays `Loading` with the
            // old data.
            val preview = whatsNewUseCase.getLatestPreview()
            reduce {
                state.copy(
                    postPreviewLoadingState = Result2.Success(
                        data = preview
                    )
                )
            }
        }
    }
}

private class CoroutineErrorHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        // The three network exception types are logged and swallowed, so the failed intent ends
        // quietly. Any other exception is rethrown from the handler.
        when (exception) {
            is ErrorResultException,
            is CommonErrorException,
            is ConnectionErrorException,
            -> ErrorReporter.log(exception)
            else -> throw exception
        }
    }
}
