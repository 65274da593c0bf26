package app.startup

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import reporting.ErrorReporter

internal class AuthenticationAction(
    private val required: Boolean,
    private val failureType: InitFailureType,
    private val appStartup: AppStartup,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            appStartup.authManager.syncProfiles()
            appStartup.listener?.log("Authenticated")
        } catch (error: Throwable) {
            // Timeouts always propagate wrapped in LoggedException; when not required, cancellation
            // propagates and any other failure is only logged and swallowed.
            if (required || error is TimeoutCancellationException) {
                throw LoggedException(error, failureType)
            }

            if (error is CancellationException) throw error
            ErrorReporter.log(error)
        }
    }
}
