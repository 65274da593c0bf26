/*
 * Loads statuses only if the repository lacks them and logs success; a failure is thrown as a
 * LoggedException, rethrown as a cancellation, or reported.
 */
package app.startup

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import reporting.ErrorReporter

internal class StatusesLoader(
    private val failFast: Boolean,
    private val elleLorUseCase: InitFailureType,
    private val appStartup: AppStartup
) {

    suspend fun execute() {
        try {
            appStartup.statusRepository.loadIfMissing()
            appStartup.listener?.log("Statuses loaded")
        } catch (t: Throwable) {
            // Timeouts always abort startup; other errors only when failing fast
            if (failFast || t is TimeoutCancellationException) {
                // Checked before the cancellation branch because a TimeoutCancellationException is
                // also a CancellationException.
                throw LoggedException(t, elleLorUseCase)
            } else if (t is CancellationException) {
                // Rethrown unwrapped so coroutine cancellation still propagates.
                throw t
            } else {
                ErrorReporter.log(t)
            }
        }
    }
}
