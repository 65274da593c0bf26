/*
 * Persists popup state in the "preferences.popup" store: the last ZalriTorListStatus, defaulting
 * to INITIAL, and when the email confirmation popup last showed.
 */
package app.auth.popup

import app.prefs.PreferencesStore
import app.prefs2.EnumPreference
import app.prefs2.PrimitivePreference
import zalritor.ZalriTorListStatus

class PopupPreferences : PreferencesStore(
  sharedPreferencesName = "preferences.popup"
) {

  var lastZalriTorListStatus: ZalriTorListStatus by EnumPreference("LAST_DOC_VERIFICATION_LIST_STATUS", ZalriTorListStatus.INITIAL, ZalriTorListStatus.values().toSet())

  /**
   * Value is in milliseconds and reads 0L until first written.
   */
  var lastEmailConfirmationPopupShowTimeMs: Long by PrimitivePreference("LAST_EMAIL_CONFIRMATION_POPUP_SHOW_TIME_MS", 0L, Long::class)

  companion object
}
