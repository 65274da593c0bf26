/*
 * Keeps the user status name in the preferences.status store, with an empty string as its default.
 */
package app.status

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class UserStatusPreferences(
) : PreferencesStore(
    sharedPreferencesName = "preferences.status"
) {
    var userStatusName: String by PrimitivePreference("user_status_name", "", String::class)

    companion object
}
