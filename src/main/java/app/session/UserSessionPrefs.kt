/*
 * Preference store named preferences.user_session holding two Boolean keys: first_app_launch,
 * defaulting to true, and was_authorized, defaulting to false.
 */
package app.session

import app.prefs.Migration
import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class UserSessionPrefs : PreferencesStore("preferences.user_session") {

    var isFirstAppLaunch by PrimitivePreference("first_app_launch", true, Boolean::class)
    var wasAuthorized by PrimitivePreference("was_authorized", false, Boolean::class)

    /**
     * The returned migration adjusts first_app_launch for stores older than version 9.
     */
    override fun createMigration(): Migration = UserSessionPrefsMigration()

    override fun clear() { }

    companion object UserSessionPrefsCompanion
}
