/*
 * Holds one Boolean flag in the preferences.signals store, recording whether the signal rules were
 * confirmed.
 */
package app.signals

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

internal class SignalPreferences : PreferencesStore("preferences.signals") {
    companion object

    /**
     * Reads false until something assigns it, so the rules count as unconfirmed by default.
     */
    var isSignalsRulesConfirmed: Boolean
        by PrimitivePreference(
            key = "signal_rules_confirmed",
            defaultValue = false,
            kClass = Boolean::class,
        )
}
