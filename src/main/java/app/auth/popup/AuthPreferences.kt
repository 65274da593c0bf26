/*
 * Persists an optional token in the "preferences.auth" store; it reads as null until one is
 * written.
 */
package app.auth.popup

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class AuthPreferences : PreferencesStore(
  sharedPreferencesName = "preferences.auth"
) {

  var token: String? by PrimitivePreference<String?>("token", null, String::class)

  companion object
}
