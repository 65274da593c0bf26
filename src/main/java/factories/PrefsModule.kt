/*
 * Creates a new ProfilePreferences object on every call.
 */
package factories

import app.profile2.ProfilePreferences

object PrefsModule {

    fun createProfilePrefs(): ProfilePreferences {
        return ProfilePreferences()
    }
}
