/*
 * Publishes display items for the repository's tournament presents, keeping only those of type
 * "real_money" and building each through the item factory. Loading reloads the repository, then
 * emits the mapped list. Activating or cancelling first emits the list with the chosen present
 * marked selected, then calls the repository. Afterwards, even if that call throws, it re-emits
 * the list mapped with the default id.
 */
package app.tournament.presents

import app.bonus2.AvailableBonusItem
import app.bonus3.TournamentPresentItemFactory
import app.tournament4.TournamentPresentRepository
import com.mimenex.trading.data.types.TournamentPresent
import flowutils.mutableEventFlow
import kotlinx.coroutines.flow.Flow

class TournamentPresentsViewModel(
    private val tournamentPresentRepository: TournamentPresentRepository,
    private val tournamentPresentMapper: TournamentPresentItemFactory,
) {
    private val presentsMutableFlow = mutableEventFlow<List<AvailableBonusItem>>()
    val presents: Flow<List<AvailableBonusItem>> = presentsMutableFlow

    private fun isRealMoney(present: TournamentPresent): Boolean {
        return present.type == "real_money"
    }

    private fun setPresents(presents: List<AvailableBonusItem>) {
        presentsMutableFlow.tryEmit(presents)
    }

    private fun selectPresent(presentId: String) {
        val presents = tournamentPresentRepository.presents
        setPresents(mapPresents(presents, presentId))
    }

    private fun mapPresents(
        presents: List<TournamentPresent>,
        presentId: String = "",
    ): List<AvailableBonusItem> {
        // Other present types are dropped before mapping, so they never reach the flow, and the
        // remaining items keep the repository's order.
        return presents
            .asSequence()
            .filter(::isRealMoney)
            .map { present -> toPresentItem(presentId, present) }
            .toList()
    }

    private fun updatePresents() {
        val presents = tournamentPresentRepository.presents
        setPresents(mapPresents(presents))
    }

    private fun toPresentItem(
        presentId: String,
        present: TournamentPresent,
    ): AvailableBonusItem {
        val isSelectable = true
        // Only items whose id equals presentId are marked selected, while every item stays
        // selectable.
        val isSelected = presentId == present.id
        return tournamentPresentMapper.createPresentItem(present, isSelected, isSelectable)
    }

    suspend fun activatePresent(presentId: String) {
        selectPresent(presentId)

        // The finally block replaces the selected-state list even when activation throws, and the
        // exception still reaches the caller.
        try {
            tournamentPresentRepository.activatePresent(presentId)
        } finally {
            updatePresents()
        }
    }

    suspend fun loadPresents() {
        // The reload finishes before mapping, so the emitted list is built from the refreshed
        // presents.
        tournamentPresentRepository.reloadPresents()
        updatePresents()
    }

    suspend fun removePresent(presentId: String) {
        selectPresent(presentId)

        try {
            tournamentPresentRepository.cancelPresent(presentId)
        } finally {
            updatePresents()
        }
    }
}
