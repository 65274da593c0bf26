/*
 * Updates assets as one startup step and logs success to the optional listener.
 */
package app.startup

import kotlinx.coroutines.TimeoutCancellationException
import reporting.ErrorReporter

internal suspend fun loadAssetsAction(
    rethrowErrors: Boolean,
    elleLorUseCase: InitFailureType,
    appStartup: AppStartup
) {
    try {
        appStartup.assetsUseCase.update()

        appStartup.listener?.log("Assets loaded")
    } catch (e: Throwable) {
        // A timeout always escapes wrapped in LoggedException; other errors do so only when
        // rethrowErrors is true, otherwise they are reported and the function returns normally.
        if (rethrowErrors || e is TimeoutCancellationException) throw LoggedException(e, elleLorUseCase)
        else ErrorReporter.log(e)
    }

}
