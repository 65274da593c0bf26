/*
 * Handles tournament deeplinks by reading the "id" parameter. When it parses as a Long, the
 * scenario fetches that tournament and opens its card on the tournaments tab only if the fetched
 * tournament is not finished. A missing or non-numeric id, a failed fetch, an absent tournament or
 * a finished one all lead to the fallback. The fallback selects the tournaments tab when allowed,
 * otherwise it shows the tournaments menu under the account tab.
 */
package app.deeplink

import app.navigation.Navigation.TabType
import app.tabs.TabNavigationController
import app.tournament4.CurrentTournamentStore
import app.tournament4.TournamentAvailability
import com.mimenex.trading.data.types.ParsedLink
import com.mimenex.trading.modules.tournaments.TournamentCardTab
import com.mimenex.trading.modules.tournaments.TournamentsMenuTab
import com.mimenex.trading.modules.tournaments.TournamentTimeCalculator

class TournamentDeeplinkScenario(
    private val tournamentRepository: CurrentTournamentStore,
    private val tabNavigationController: TabNavigationController,
    private val tournamentTimelineStatusHelper: TournamentTimeCalculator,
    private val tournamentsAvailabilityUseCase: TournamentAvailability,
) : DeeplinkScenario {

    companion object {}

    override suspend fun isAvailable(): Boolean {
        return tournamentsAvailabilityUseCase.checkAvailable()
    }

    override suspend fun handle(parsedLink: ParsedLink) {
        // A value such as "12a" fails toLongOrNull and is treated the same as a missing id.
        val tournamentId = parsedLink.parameters["id"]?.toLongOrNull()

        if (tournamentId != null) {
            openTournament(tournamentId)
        } else {
            navigateToFallback()
        }
    }

    private suspend fun openTournament(id: Long) {
        val isActual = isTournamentAvailable(id)

        if (isActual) {
            val screen = TournamentCardTab(id, openFrom = "deeplink")
            tabNavigationController.showScreen(screen, TabType.TOURNAMENTS)
        } else {
            navigateToFallback()
        }
    }

    // Any failure while loading or checking the tournament counts as unavailable.
    private suspend fun isTournamentAvailable(id: Long): Boolean =
        runCatching { tournamentRepository.fetchTournament(id) }
            .mapCatching { tournamentRepository.tournament?.let(tournamentTimelineStatusHelper::isNotFinished) ?: false }
            .getOrDefault(false)

    private fun navigateToFallback() {
        when {
            tabNavigationController.canSelectTab(TabType.TOURNAMENTS) ->
                tabNavigationController.selectTab(TabType.TOURNAMENTS)

            else -> tabNavigationController.showScreen(TournamentsMenuTab(), TabType.ACCOUNT)
        }
    }

}
