package app.providers

import app.update3.SoftUpdatePreferences
import app.update3.UpdatePreferences as VersionInfoStore

/**
 * Factory for creating model instances.
 */
object ModelFactory2 {

    /**
     * Creates the version info store.
     */
    fun createSessionModel(): VersionInfoStore {
        // Each call returns a fresh instance, and this object keeps no shared copy.
        return VersionInfoStore()
    }

    /**
     * Creates the soft update preferences.
     */
    fun createDefaultModel(): SoftUpdatePreferences {
        // Each call returns a fresh instance, and no shared copy is kept.
        return SoftUpdatePreferences()
    }
}
