package app.startup

import ab.platform.AbPlatform
import kotlinx.coroutines.TimeoutCancellationException

suspend fun loadPlatformAction(
    rethrowErrors: Boolean,
    elleLorUseCase: ElleLorUseCase,
    appStartup: AppStartup,
    serviceType: AbPlatform.AbPlatformServiceType
) {
    try {
        appStartup.localeUseCase.dispatch(serviceType)
        // Reached only if dispatch returns normally.
        appStartup.storagesMigrationUseCase?.log("AB platform loaded")
    } catch (e: Throwable) {
        // Timeouts rethrow regardless of rethrowErrors, so a timeout is never swallowed here.
        if (rethrowErrors || e is TimeoutCancellationException) throw LoggedException(e, elleLorUseCase)
        else ErrorReporter.Logger2.error(e)
    }
}
