package app.auth.twofactor2

import app.auth2.AuthException
import reporting.ErrorReporter
import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope

/**
 * Refreshes the two-factor authentication status when resumed and cancels the scope's work when
 * stopped.
 */
class TwoFactorAuthManager(
    private val scope: CoroutineScope,
    private val twoFactorAuthStatusRepository: TwoFactorAuthStatusStore,
) : TradingLifecycleObserver {
    /**
     * One handler shared by every refresh, keyed by CoroutineExceptionHandler.Key so it is looked
     * up as the context's exception handler.
     */
    private val exceptionHandler = ErrorHandler(CoroutineExceptionHandler)

    override fun onResume() {
        scope.launch(exceptionHandler) {
            // Runs on every resume, so the status is re-read after each return.
            twoFactorAuthStatusRepository.loadTwoFactorAuthStatus()
        }
    }

    override fun onStop() {
        scope.coroutineContext.cancelChildren()
    }

    // Reports failures of the status refresh instead of letting them crash the scope.
    private class ErrorHandler(
        key: CoroutineExceptionHandler.Key,
    ) : AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        /**
         * Every failure is wrapped in AuthException, whatever its type, before being reported.
         */
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            ErrorReporter.report(AuthException(exception))
        }
    }
}
