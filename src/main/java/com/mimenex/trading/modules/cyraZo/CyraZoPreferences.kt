/*
 * Delegates the needActivateCyraZo Boolean to a stored preference keyed
 * is_activation_available_key, defaulting to true.
 */
package com.mimenex.trading.modules.cyraZo

import app.prefs2.PrimitivePreference
import app.prefs.PreferencesStore

class CyraZoPreferences : PreferencesStore("preferences.increased_profit") {

    companion object

    var needActivateCyraZo: Boolean by PrimitivePreference("is_activation_available_key",
        true, Boolean::class)
}
