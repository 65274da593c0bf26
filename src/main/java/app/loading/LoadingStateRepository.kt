package app.loading

import reporting.ErrorReporter
import kotlinx.coroutines.flow.StateFlow
import app.flow.util.MutableViewStateFlow
import app.flow.util.bind
import app.network.ApiException
import java.util.concurrent.CancellationException
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * A flow model for changes to loading state
 *
 * Can be used to model any repository that responds to loading state. for better error handling it catches errors and handles them gracefully.
 */
abstract class LoadingStateRepository(
    private val scope: CoroutineScope
) {

    private val mutableState = MutableViewStateFlow<LoadingState>()
    var loadingState by mutableState.bind(LoadingState.INITIAL)
        protected set
    val state: StateFlow<LoadingState> = mutableState

    abstract fun doLoad()

    open fun onStart() {}
    open fun onStop() {}
    open fun onResume() {}
    open fun onPause() {}

    class AsyncLoadingException(cause: Throwable) :
        Throwable(message = "Async loading in LoadingStateRepository failed.", cause = cause)

    enum class LoadingState {
        INITIAL,
        LOADING,
        FAILURE,
        SUCCESS,
    }

    private fun reportError(cause: Throwable) {
        ErrorReporter.log(AsyncLoadingException(cause))
        loadingState = LoadingState.FAILURE
    }

    protected fun launchLoading(
        loadingAction: suspend () -> Unit
    ) {
        // This is set before launching, so observers see LOADING at once, even before the
        // coroutine starts.
        loadingState = LoadingState.LOADING

        scope.launch {
            try {
                withTimeout(timeout) {
                    loadingAction()
                    // This is inside the timeout block, so SUCCESS is set only when the action
                    // finishes in time.
                    loadingState = LoadingState.SUCCESS
                }
            } catch (e: CancellationException) {
                // withTimeout throws a TimeoutCancellationException, which is a
                // CancellationException, so a load that runs over 20 seconds also ends here in
                // FAILURE and is never logged. Rethrowing lets the cancellation keep propagating.
                loadingState = LoadingState.FAILURE
                throw e
            } catch (e: ApiException) {
                // A 401 (Unauthorized) response resets to the initial state instead of failing
                if (e.code != 401) {
                    reportError(e)
                } else {
                    loadingState = LoadingState.INITIAL
                }
            } catch (e: Throwable) {
                reportError(e)
            }
        }
    }

    /** Loads again after a failed or reset load; a running or finished load is left alone. */
    fun retry() {
        if (loadingState in retryableStates) doLoad()
    }

    companion object {
        private val timeout = 20.seconds
        /**
         * A 401 resets to INITIAL without logging, so it counts as retryable like FAILURE.
         */
        val retryableStates = setOf(LoadingState.INITIAL, LoadingState.FAILURE)
    }
}
