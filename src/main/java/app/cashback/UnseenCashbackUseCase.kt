package app.cashback

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Whether the user has yet to look at the cashback screen: kept in [CashbackUnseenPreferences]
 * (unseen until marked seen) and mirrored in a flow for the badges.
 */
class UnseenCashbackUseCase(private val prefs: CashbackUnseenPreferences) {
    private val unseen = MutableStateFlow(prefs.isCashbackUnseen)

    fun getUnseenFlow(): Flow<Boolean> = unseen

    fun isUnseen(): Boolean = unseen.value

    fun markAsSeen() {
        setUnseen(false)
    }

    fun markAllAsSeen() {
        markAsSeen()
    }

    /** Forgets what was seen (a new session): the cashback counts as unseen again. */
    fun clearAll() {
        prefs.clear()
        unseen.value = prefs.isCashbackUnseen
    }

    private fun setUnseen(value: Boolean) {
        prefs.isCashbackUnseen = value
        unseen.value = value
    }
}
