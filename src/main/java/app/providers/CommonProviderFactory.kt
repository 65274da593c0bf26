/*
 * Holds one builder that returns a new SignalPreferences per call.
 */
package app.providers

import app.signals.SignalPreferences

internal object CommonProviderFactory {
    fun createCommonService(): SignalPreferences {
        return SignalPreferences()
    }

}
