/*
 * Persists the chosen icon under key app_icon in its own preference store, falling back to DEFAULT
 * when nothing is saved.
 */
package appicon

import app.prefs.PreferencesStore
import app.prefs2.EnumPreference

class AppIconPreferences : PreferencesStore("preferences.app_icon") {

    private val appIconDelegate = EnumPreference(
        key = "app_icon",
        defaultValue = AppIcon.DEFAULT,
        entries = AppIcon.entries.toSet()
    )
    var selectedAppIcon: AppIcon by appIconDelegate

    override fun clear() {
        // Nothing to clear.
    }

    companion object
}
