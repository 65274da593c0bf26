/*
 * Fetches the app instance id, logs to the optional listener whether it is set, and either throws
 * any failure as a LoggedException or reports it.
 */
package app.startup

import kotlinx.coroutines.TimeoutCancellationException
import reporting.ErrorReporter

internal class InstanceIdLogger(
    private val failFast: Boolean,
    private val elleLorUseCase: InitFailureType,
    private val appStartup: AppStartup
) {

    suspend fun execute() {
        try {
            appStartup.instanceIdLoader.fetchAppInstanceId()
            // Checked after the fetch, so a fetch that returns without setting the id logs as not
            // loaded.
            val isLoadedMessage = when (appStartup.instanceIdLoader.appInstanceId == null) {
                true -> "Google App Instance Id not loaded"
                false -> "Google App Instance Id loaded"
            }
            appStartup.listener?.log(isLoadedMessage)
        } catch (t: Throwable) {
            // Timeouts always abort startup; other errors only when failing fast
            if (failFast || t is TimeoutCancellationException) {
                throw LoggedException(t, elleLorUseCase)
            } else {
                // Reported errors let execute return normally.
                ErrorReporter.log(t)
            }
        }
    }
}
