package app.startup

import kotlinx.coroutines.TimeoutCancellationException

suspend fun loadPrivateConfigAction(
    rethrowErrors: Boolean,
    elleLorUseCase: ElleLorUseCase,
    appStartup: AppStartup
) {
    try {
        appStartup.educationRepository.refreshConfigState()
        // Logged only after the refresh succeeds.
        appStartup.storagesMigrationUseCase?.log("Private config loaded")
    } catch (e: Throwable) {
        // Non-timeout failures are logged and swallowed unless rethrowErrors is true.
        if (rethrowErrors || e is TimeoutCancellationException) throw LoggedException(e, elleLorUseCase)
        else ErrorReporter.Logger2.error(e)
    }
}
