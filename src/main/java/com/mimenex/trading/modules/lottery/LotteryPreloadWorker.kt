/*
 * Runs the lottery refresh as a coroutine tied to the trading lifecycle. Each onResume launches
 * refreshIfAvailable on the injected scope with LotteryExceptionHandler attached, and onStop
 * cancels the whole scope's context. Failures inside the launched coroutine reach the handler,
 * which reports API, request and network errors.
 */
package com.mimenex.trading.modules.lottery

import reporting.ErrorReporter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import app.trading.lifecycle.TradingLifecycleObserver
import network.ApiException
import network.NetworkException
import app.network.RequestException

/** Starts the lottery preloading in [onResume] and cancels the scope's job in [onStop]. */
class LotteryPreloadWorker(
    private val scope: CoroutineScope,
    private val lotteryPreLoader: LotteryRefreshTrigger,
) : TradingLifecycleObserver {
    private val exceptionHandler: CoroutineExceptionHandler = LotteryExceptionHandler()

    override fun onResume() {
        scope.launch(exceptionHandler) {
            lotteryPreLoader.refreshIfAvailable()
        }
    }

    override fun onStop() {
        // Cancelling the context cancels the scope's Job, which also stops any refresh still
        // running from an earlier onResume.
        scope.coroutineContext.cancel()
    }

    class LotteryExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Only the three listed types are reported and handling goes on; any other type is
            // rethrown here, so the wrapped report below runs only for those three.
            when (exception) {
                is ApiException,
                is RequestException,
                is NetworkException -> ErrorReporter.report(exception) // non fatal errors
                else -> throw exception // fatal
            }

            // Also report a wrapped copy of the exception
            ErrorReporter.report(WrappedException(exception))
        }
    }

    /**
     * Holds the handled exception as its cause, so the same failure is reported a second time
     * under this type.
     */
    class WrappedException(cause: Throwable) : Throwable(cause)
}
