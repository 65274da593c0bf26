/*
 * Runs each store's migration with the stored settings version, then records version 12 and, if
 * flagged, clears the indicator settings store once. Reset clears every store, rethrowing
 * coroutine cancellation but reporting any other failure instead of propagating it.
 */
package app.prefs

import app.browser.tabs.MigrationPreferences
import com.mimenex.trading.modules.trading.charts.indicators.config.IndicatorConfigsPrefs
import kotlin.coroutines.cancellation.CancellationException
import reporting.ErrorReporter
import app.cache.CacheResetErrors
import app.cache.Resettable

class MigrationRunner(
    private val preferences: Set<PreferencesStore>,
    private val migrationPrefs: MigrationPreferences,
) : Resettable {

    fun runMigrations() {
        val oldVersion = migrationPrefs.settingsVersion
        preferences.forEach { it.createMigration().migrate(it, oldVersion) }
        // Written only after every migration returns, so a migration that throws leaves the old
        // version stored.
        migrationPrefs.settingsVersion = 12

        clearLegacyIndicators()
    }

    private fun clearLegacyIndicators() {
        if (migrationPrefs.shouldClearIndicatorSettings) {
            // first() throws if the set holds no IndicatorConfigsPrefs.
            preferences.filterIsInstance<IndicatorConfigsPrefs>().first().clear()
            migrationPrefs.shouldClearIndicatorSettings = false
        }
    }

    override suspend fun reset() {
        try {
            preferences.forEach { it.clear() }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            ErrorReporter.report(CacheResetErrors.ResetFailure("${this::class.simpleName}: reset failed", e))
        }
    }

}
