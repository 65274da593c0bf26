/*
 * Refreshes config state as a startup step and logs success to the optional listener; unlike the
 * other two steps, it never swallows a cancellation.
 */
package app.startup

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.TimeoutCancellationException
import reporting.ErrorReporter

internal suspend fun loadPrivateConfigAction(
    rethrowErrors: Boolean,
    elleLorUseCase: InitFailureType,
    appStartup: AppStartup
) {
    // The catch checks timeouts before plain cancellations because TimeoutCancellationException
    // extends CancellationException, so this order keeps timeouts wrapped.
    try {
        appStartup.configRepository.refreshConfigState()
        appStartup.listener?.log("Private config loaded")
    } catch (e: Throwable) {
        // Non-timeout failures are logged and swallowed unless rethrowErrors is true; a
        // cancellation propagates.
        if (rethrowErrors || e is TimeoutCancellationException) throw LoggedException(e, elleLorUseCase)
        else if (e is CancellationException) throw e
        else ErrorReporter.log(e)
    }
}
