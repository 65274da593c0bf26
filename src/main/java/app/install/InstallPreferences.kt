/*
 * Persists install-tracking values in the preference store named preferences.install, with each
 * property reading and writing one key through PrimitivePreference.
 */
package app.install

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class InstallPreferences : PreferencesStore("preferences.install") {
    var trackTokenData: String? by PrimitivePreference(
        key = "track_token_data",
        defaultValue = null,
        kClass = String::class,
    )

    var installData: String? by PrimitivePreference(
        key = "install_data",
        defaultValue = null,
        kClass = String::class,
    )

    /**
     * Reads false until something stores a value.
     */
    var isInstallDataTracked: Boolean by PrimitivePreference(
        key = "install.data.send",
        defaultValue = false,
        kClass = Boolean::class,
    )

    /**
     * Does nothing, so stored values survive a clear call on this store.
     */
    override fun clear() = Unit

    companion object
}
