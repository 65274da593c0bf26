/*
 * Persists one nullable string, the last saved status, in the preferences store named
 * preferences.education.
 */
package app.education

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class EducationPreferences :
    PreferencesStore("preferences.education") {

    var lastSavedStatus: String? by PrimitivePreference("last_saved_status", null, String::class)

    companion object

}
