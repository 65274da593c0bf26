/*
 * Keeps the selected investment amount for each account type and two short lists of custom
 * amounts. All of these are loaded from InvestmentsPrefs at construction and written back after
 * every change. Selections go through a MutableStateFlow that is exposed read-only as
 * selectedInvestmentsChanges. Changes to the lists are announced through one optional change
 * listener. Both lists follow the same insert rule: newest first, capped at MAX_SELECTION.
 */
package app.investments

import delegates.asDelegate
import com.mimenex.trading.modules.trading.bin.investment.InvestmentsPrefs
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class InvestmentSelector(
    private val prefs: InvestmentsPrefs
) {

    private val recentInvestments: MutableList<Long> =
        prefs.tournamentCustomInvestments.toMutableList()

    private val favoriteInvestments: MutableList<Long> =
        prefs.generalCustomInvestments.toMutableList()

    private val selectedInvestmentsFlow = MutableStateFlow(prefs.selectedInvestments)

    // Every new value is also persisted to prefs.
    var selectedInvestments: Map<String, Long> by selectedInvestmentsFlow.asDelegate { value ->
        prefs.selectedInvestments = value
    }
        private set

    /**
     * Only one listener is held; setting another replaces it, and null clears it.
     */
    private var changeListener: (() -> Unit)? = null

    fun setOnChangeListener(listener: (() -> Unit)?) {
        changeListener = listener
    }

    fun selectInvestment(accountType: String, investment: Long) {
        // Builds a new map, so an existing accountType key gets its amount overwritten instead of
        // being duplicated.
        selectedInvestments = selectedInvestments + (accountType to investment)
    }

    val selectedInvestmentsChanges: StateFlow<Map<String, Long>> = selectedInvestmentsFlow

    /**
     * Returns the live mutable list rather than a snapshot, so callers see later edits.
     */
    fun getFavoriteInvestments() = favoriteInvestments

    fun addFavoriteInvestment(investment: Long) {
        favoriteInvestments.insertRecent(investment)
        // Prefs are written before the listener fires, so a listener reading prefs already sees
        // the new list.
        prefs.generalCustomInvestments = favoriteInvestments
        changeListener?.invoke()
    }

    fun removeFavoriteInvestment(investment: Long) {
        // Removes only the first matching entry; a missing value leaves the list unchanged but
        // still persists and notifies.
        favoriteInvestments.remove(investment)
        prefs.generalCustomInvestments = favoriteInvestments
        changeListener?.invoke()
    }

    fun getRecentInvestments() = recentInvestments

    fun addRecentInvestment(investment: Long) {
        recentInvestments.insertRecent(investment)
        prefs.tournamentCustomInvestments = recentInvestments
        changeListener?.invoke()
    }

    fun removeRecentInvestment(investment: Long) {
        recentInvestments.remove(investment)
        prefs.tournamentCustomInvestments = recentInvestments
        changeListener?.invoke()
    }

    // Newest first; the oldest entry is dropped once the list is full.
    private fun MutableList<Long>.insertRecent(investment: Long) {
        // With [5, 4, 3] full, inserting 7 drops 3 and gives [7, 5, 4]; equal values are not
        // merged, so inserting 5 next gives [5, 7, 5].
        if (size == MAX_SELECTION) removeAt(MAX_SELECTION - 1)
        add(0, investment)
    }

    companion object {
        const val MAX_SELECTION = 3
    }

}
