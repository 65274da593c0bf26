package app.install

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class InstallPreferences : PreferencesStore("preferences.install") {
    var trackTokenData: String? by PrimitivePreference(
        key = "track_token_data",
        defaultValue = null
    )

    var installData: String? by PrimitivePreference(
        key = "install_data",
        defaultValue = null
    )

    /**
     * Dotted key, unlike the others; reads false until first written.
     */
    var isInstallDataTracked: Boolean by PrimitivePreference(
        key = "install.data.send",
        defaultValue = false
    )

    /**
     * Clearing leaves these install values in place.
     */
    override fun clear() = Unit

    companion object
}
