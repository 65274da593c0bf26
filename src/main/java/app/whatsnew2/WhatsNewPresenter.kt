package app.whatsnew2

import app.auth.popup.CategoriesUseCase
import reporting.ErrorReporter
import app.network.ApiException2
import app.network.RequestException
import app.network.api.NullBodyException
import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

internal class WhatsNewPresenter(
    private val scope: CoroutineScope,
    private val whatsNewAvailabilityConfig: WhatsNewAvailabilityConfig,
    private val unseenWhatsNewPostsUseCase: UnseenWhatsNewPostsUseCase,
    private val accessibleCategoriesUseCase: CategoriesUseCase,
) : TradingLifecycleObserver {

    // Known request failures are only reported; anything else is rethrown.
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        when (exception) {
            is RequestException,
            is ApiException2,
            is NullBodyException -> ErrorReporter.report(exception)
            else -> throw exception
        }
    }

    override val priority: Int = 1

    private var categoriesJob: Job? = null

    override fun onCreate() {
        super.onCreate()
    }

    override fun onResume() {
        // Outside reviewer mode nothing is collected or refreshed.
        if (!whatsNewAvailabilityConfig.isReviewerModeEnabled()) return
        categoriesJob?.cancel()
        categoriesJob = scope.launch {
            // Every change of the accessible categories refreshes the unseen posts.
            accessibleCategoriesUseCase.categoriesFlow.collect { categories ->
                loadUnseenPosts()
            }
        }
    }

    /**
     * Each refresh runs in its own coroutine with the handler, so refresh errors are never thrown
     * inside the collect lambda.
     */
    private fun loadUnseenPosts() {
        scope.launch(exceptionHandler) {
            unseenWhatsNewPostsUseCase.refreshUnseenCount()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onStop() {
        // Cancelling the scope's Job stops the category collector and any running refresh; the
        // scope (an AppCoroutineScope) takes a new Job at the next launch.
        scope.coroutineContext.cancel()
    }
}
