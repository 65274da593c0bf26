/*
 * Keeps migration state in its own preferences file: a settings version, a storage version and a
 * flag for clearing indicator settings. Each default applies only while its key is absent. Because
 * clear is empty, stored values remain after a preferences clear.
 */
package app.browser.tabs

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class MigrationPreferences: PreferencesStore(FILE_NAME) {
    var settingsVersion by PrimitivePreference(PREFERENCE_MIGRATION_SETTINGS_VERSION, PREFERENCE_MIGRATION_SETTINGS_VERSION_FIXED)

    var storageVersion by PrimitivePreference(PREFERENCE_MIGRATION_STORAGE_VERSION, PREFERENCE_MIGRATION_STORAGE_VERSION_FIXED)

    var shouldClearIndicatorSettings by PrimitivePreference(PREFERENCE_MIGRATION_CLEAR_INDICATORS, PREFERENCE_MIGRATION_CLEAR_INDICATORS_FIXED)

    // Migration values are kept when preferences are cleared
    override fun clear() {}

    private companion object {
        const val FILE_NAME = "preferences.migration"

        const val PREFERENCE_MIGRATION_SETTINGS_VERSION = "settings_version"
        /**
         * Reported as settingsVersion until another value is written.
         */
        const val PREFERENCE_MIGRATION_SETTINGS_VERSION_FIXED = 12

        const val PREFERENCE_MIGRATION_STORAGE_VERSION = "storage_version"
        const val PREFERENCE_MIGRATION_STORAGE_VERSION_FIXED = 1

        const val PREFERENCE_MIGRATION_CLEAR_INDICATORS = "should_clear_indicator_settings"
        /**
         * Defaults to true, so a store with nothing saved reports that indicator settings should
         * be cleared.
         */
        const val PREFERENCE_MIGRATION_CLEAR_INDICATORS_FIXED = true
    }
}
