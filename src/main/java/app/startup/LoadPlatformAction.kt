/*
 * Dispatches serviceType to the AB platform initializer as a startup step and logs success to the
 * optional listener.
 */
package app.startup

import ab.platform.AbPlatformServiceType
import kotlinx.coroutines.TimeoutCancellationException
import reporting.ErrorReporter

internal suspend fun loadPlatformAction(
    rethrowErrors: Boolean,
    elleLorUseCase: InitFailureType,
    appStartup: AppStartup,
    serviceType: AbPlatformServiceType
) {
    try {
        appStartup.abPlatformInitializer.dispatch(serviceType)
        appStartup.listener?.log("AB platform loaded")
    } catch (e: Throwable) {
        // Same policy as the asset step: timeouts, or any error when rethrowErrors is true, become
        // LoggedException; anything else is reported and swallowed.
        if (rethrowErrors || e is TimeoutCancellationException) throw LoggedException(e, elleLorUseCase)
        else ErrorReporter.log(e)
    }
}
