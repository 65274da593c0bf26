/*
 * Holds an in-memory copy of the presents list that mirrors server actions. Activating or
 * cancelling removes the local entry only after the remote call returns, so an exception leaves
 * the list unchanged.
 */
package app.tournament4

import com.mimenex.trading.data.types.TournamentPresent

class TournamentPresentRepository(
    private val tournamentPresentLoader: TournamentPresentLoader
) {
    /**
     * Publicly mutable, so callers see the same instance that reloads clear and refill.
     */
    val presents: MutableList<TournamentPresent> = mutableListOf()

    suspend fun reloadPresents() {
        val loadedPresents = tournamentPresentLoader.fetchPresents()
        // The fetch completes before `clear`, so a failed fetch keeps the old contents.
        presents.apply {
            clear()
            addAll(loadedPresents)
        }
    }

    suspend fun activatePresent(presentId: String) {
        tournamentPresentLoader.activatePresent(presentId)
        removePresentById(presentId)
    }

    suspend fun cancelPresent(presentId: String) {
        tournamentPresentLoader.cancelPresent(presentId)
        removePresentById(presentId)
    }

    /**
     * Removes only the first entry with a matching id; an unknown id leaves the list untouched.
     */
    private fun removePresentById(presentId: String) {
        val index = presents.indexOfFirst { it.id == presentId }
        if (index != -1) presents.removeAt(index)
    }
}
