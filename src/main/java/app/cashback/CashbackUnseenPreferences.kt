/*
 * Persists a cashback-unseen flag that defaults to true until it is written.
 */
package app.cashback

import app.prefs.PreferencesStore
import app.prefs2.PrimitivePreference

class CashbackUnseenPreferences : PreferencesStore(StoreName) {
    var isCashbackUnseen: Boolean by PrimitivePreference("is_cashback_unseen", true, Boolean::class)

    companion object {
        private const val StoreName = "preferences.cashback"
    }
}
