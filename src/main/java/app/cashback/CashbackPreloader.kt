package app.cashback

import app.network.ApiException
import app.network.NetworkException
import app.network.RequestException
import app.trading.lifecycle.TradingLifecycleObserver
import reporting.ErrorReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * Preloads cashback in the given scope on resume and cancels the scope on stop.
 */
class CashbackPreloader(
    private val scope: CoroutineScope,
    private val cashbackPreLoader: CashbackPreloadUseCase
) : TradingLifecycleObserver {

    // Reports known request failures as non-critical errors and rethrows anything else.
    private val exceptionHandler = CoroutineExceptionHandler { _, exception ->
        when (exception) {
            is ApiException,
            is NetworkException,
            is RequestException -> {
                // Each known failure is reported twice: once as is and once wrapped in
                // PreloadException.
                ErrorReporter.report(exception)
                ErrorReporter.report(PreloadException(exception))
            }

            else -> throw exception
        }
    }

    override fun onResume() {
        // Every resume launches a new preload. The handler receives only failures that escape
        // preload().
        scope.launch(exceptionHandler) { cashbackPreLoader.preload() }
    }

    override fun onStop() {
        // Cancels the scope's job, which also cancels any preload still running.
        scope.coroutineContext.cancel()
    }

    class PreloadException(cause: Throwable) : Throwable(cause)
}
