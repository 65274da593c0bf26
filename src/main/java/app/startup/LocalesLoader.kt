/*
 * Updates the locale, refreshes the error translations for that locale, then starts the locales
 * updater, logging once all three finish; a failure either aborts or is reported.
 */
package app.startup

import kotlinx.coroutines.TimeoutCancellationException
import reporting.ErrorReporter

internal class LocalesLoader(
    private val failFast: Boolean,
    private val elleLorUseCase: InitFailureType,
    private val appStartup: AppStartup
) {

    suspend fun execute() {
        try {
            appStartup.localeUseCase.updateLocale()
            // Runs after updateLocale so the translations match the newly updated locale.
            appStartup.errorTranslationsUseCase.refreshTranslations(appStartup.localeUseCase.locale)
            appStartup.localesUpdater.start()
            appStartup.listener?.log("Locales loaded")
        } catch (t: Throwable) {
            // Timeouts always abort startup; other errors only when failing fast
            if (failFast || t is TimeoutCancellationException) {
                throw LoggedException(t, elleLorUseCase)
            } else {
                // Otherwise startup goes on.
                ErrorReporter.log(t)
            }
        }
    }
}
