package app.tournament.rebuy

import app.tournament.balance.TournamentBalanceController
import app.tournament.balance.MenuItemType
import kotlinx.coroutines.flow.Flow

/** The tournament balance state that decides whether a rebuy is due (and the trade panel is locked). */
class TournamentRebuyUseCase(tournamentBalanceController: TournamentBalanceController) {
    val stateFlow: Flow<MenuItemType> = tournamentBalanceController.balanceStateFlow
}
