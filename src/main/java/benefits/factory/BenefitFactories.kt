/*
 * Companion-only helpers that build the preferences migration runner and fresh preferences
 * objects; each call constructs a new instance.
 */
package benefits.factory

import app.browser.tabs.CommonPreferences
import app.browser.tabs.MigrationPreferences
import app.prefs.MigrationRunner
import app.prefs.PreferencesStore

abstract class BenefitFactories {

    companion object {

        /**
         * Both arguments are handed straight to the runner, with no checks here.
         */
        fun createPrefsMigration(
            preferences: Set<PreferencesStore>,
            migrationPrefs: MigrationPreferences
        ) = MigrationRunner(preferences, migrationPrefs)

        fun createPrefsEditor() = CommonPreferences()

        fun createLegacyPrefs() = MigrationPreferences()

    }
}
