package app.signals

import app.prefs.BadgePrefsMigrations
import app.prefs2.PreferenceDelegate

internal class SignalPreferences : BadgePrefsMigrations.PreferencesStore("preferences.signals") {
    companion object

    /**
     * Persisted in the preferences.signals store under signal_rules_confirmed; reads false until
     * first set.
     */
    var isSignalsRulesConfirmed: Boolean
        by PreferenceDelegate.PrimitivePreference(
            name = "signal_rules_confirmed",
            default = false,
            kClass = Boolean::class,
        )
}
