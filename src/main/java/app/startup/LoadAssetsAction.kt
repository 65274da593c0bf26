package app.startup

import kotlinx.coroutines.TimeoutCancellationException

suspend fun loadAssetsAction(
    rethrowErrors: Boolean,
    elleLorUseCase: ElleLorUseCase,
    appStartup: AppStartup
) {
    try {
        appStartup.configRepository.loadAssets()

        appStartup.storagesMigrationUseCase?.log("Assets loaded")
    } catch (e: Throwable) {
        // Timeouts always propagate as LoggedException; other errors do only with rethrowErrors,
        // else they're just logged.
        if (rethrowErrors || e is TimeoutCancellationException) throw LoggedException(e, elleLorUseCase)
        else ErrorReporter.Logger2.error(e)
    }

}
