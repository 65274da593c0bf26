/*
 * Fetches and applies remote config during startup, logging success to the optional listener when
 * one is set.
 */
package app.startup

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.TimeoutCancellationException
import reporting.ErrorReporter

internal class RemoteConfigPreloadAction(
    private val required: Boolean,
    private val failureType: InitFailureType,
    private val appStartup: AppStartup,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        try {
            appStartup.remoteConfigPreloader.fetchAndApply()
            appStartup.listener?.log("Remote config preloaded")
        } catch (error: Throwable) {
            // Timeouts propagate even when optional, wrapped in LoggedException.
            if (required || error is TimeoutCancellationException) {
                throw LoggedException(error, failureType)
            }

            // Otherwise the Throwable is reported and swallowed, so invoke returns normally.
            ErrorReporter.log(error)
        }
    }
}
