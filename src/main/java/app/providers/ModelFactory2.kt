package app.providers

import app.update3.SoftUpdatePreferences
import app.update3.UpdatePreferences

/**
 * Factory for creating model instances.
 */
object ModelFactory2 {

    /**
     * Creates the version info store.
     */
    fun createSessionModel(): UpdatePreferences {
        // Each call returns a fresh instance, and this object keeps no shared copy.
        return UpdatePreferences()
    }

    /**
     * Creates the soft update preferences.
     */
    fun createDefaultModel(): SoftUpdatePreferences {
        // Each call returns a fresh instance, and no shared copy is kept.
        return SoftUpdatePreferences()
    }
}
