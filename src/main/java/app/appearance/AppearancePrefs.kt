/*
 * Declares the appearance preference store, holding one boolean flag whose default is true.
 */
package app.appearance

import app.prefs2.PrimitivePreference
import app.prefs.PreferencesStore

class AppearancePrefs : PreferencesStore("preferences.appearance") {

    var isAppearanceUnseen by PrimitivePreference("is_appearance_unseen", true, Boolean::class)

    companion object
}
