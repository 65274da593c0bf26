/*
 * Loads accounts during startup, reports success to the optional listener, and decides whether a
 * failure stops startup or is only reported.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import reporting.ErrorReporter

internal class AccountsLoadAction(
    private val required: Boolean,
    private val failureType: InitFailureType,
    private val appStartup: AppStartup,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            appStartup.accountTypeManager.loadAccounts()
            appStartup.listener?.log("Accounts loaded")
        } catch (error: Throwable) {
            // Timeouts always escape wrapped with failureType; other errors escape only when
            // required is true.
            if (required || error is TimeoutCancellationException) {
                throw LoggedException(error, failureType)
            }

            ErrorReporter.log(error)
        }
    }
}
