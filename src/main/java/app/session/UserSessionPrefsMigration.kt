/*
 * Upgrades user session prefs: a store saved below version 9, such as 8, gets isFirstAppLaunch set
 * to false, while 9 and above are untouched.
 */
package app.session

import app.prefs.Migration
import app.prefs.PreferencesStore

class UserSessionPrefsMigration: Migration {

    override fun migrate(prefs: PreferencesStore, oldVersion: Int) {
        if (oldVersion < 9) (prefs as UserSessionPrefs).isFirstAppLaunch = false
    }
}
