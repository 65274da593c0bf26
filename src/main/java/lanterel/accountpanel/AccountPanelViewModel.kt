/*
 * Orbit MVI view model for an account panel. Its store starts from a state built from the current
 * values of five sources, then combines the matching five flows and writes each combined snapshot
 * into state. User actions arrive through handleIntent, which either replaces the sheet with the
 * accounts screen or pushes a tournament card tab taken from the current state. mapState is the
 * one place that assembles AccountPanelState, both for the initial value and for every later
 * emission.
 */
package lanterel.accountpanel

import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import appicon.store.createStore
import kotlinx.coroutines.flow.combine
import app.flow.reduce.updateState
import RenbeTo.AccountManager
import app.status.StatusViewModel
import app.status.TradingAccessGate
import app.trading.backpress.SignalPresenceChecker
import app.fullscreen.NavigationController
import app.trading.screens.AccountsScreen
import app.tournament.TournamentSyncController
import sheet.SheetController
import app.account.panel.AccountPanelState
import panelstate.AccountPanelStateMapper
import app.account.panel.PanelAction
import com.mimenex.trading.modules.tournaments.TournamentCardTab
import com.mimenex.trading.data.types.Account
import com.mimenex.trading.data.types.Tournament
import com.mimenex.trading.data.types.status.UserStatus
import androidx.lifecycle.ViewModel

internal class AccountPanelViewModel(
    val uiStateMapper: AccountPanelStateMapper,
    private val selectedTradingSignalUseCase: SignalPresenceChecker,
    private val statusesAvailabilityUseCase: TradingAccessGate,
    private val statusUseCase: StatusViewModel,
    private val accountTypeManager: AccountManager,
    private val selectedTournamentUseCase: TournamentSyncController,
    private val fullscreenController: NavigationController,
    private val sheetController: SheetController
) : ViewModel(), ContainerHost<AccountPanelState, Nothing> {

    /**
     * The store is seeded with a full snapshot, so the panel has a complete state before any flow
     * emits. The trailing block handed to createStore calls observeAccountState.
     */
    private val coroutineScope: Container<AccountPanelState, Nothing> = createStore(createStateFlow()) {
        observeAccountState()
    }

    /**
     * Reads each source once, synchronously. The selected account and tournament may be null here;
     * user status comes from requireUserStatus.
     */
    private fun createStateFlow() = mapState(
        isTradingSignalSelected = selectedTradingSignalUseCase.hasSignal,
        isStatusesAvailable = statusesAvailabilityUseCase.isTradingAllowed(),
        userStatus = statusUseCase.requireUserStatus(),
        selectedAccount = accountTypeManager.getCurrentAccount(),
        selectedTournament = selectedTournamentUseCase.getTournament()
    )

    // Rebuilds the panel state whenever any of the source flows emits.
    private fun observeAccountState() {
        intent {
            // combine emits nothing until each of the five flows has emitted at least once. After
            // that, any single emission rebuilds the whole state using the latest values of the
            // other four.
            combine(
                    selectedTradingSignalUseCase.hasSignalFlow,
                    statusesAvailabilityUseCase.allowedState,
                    statusUseCase.getUserStatusFlow(),
                    accountTypeManager.getAccountState(),
                    selectedTournamentUseCase.tournamentFlow
                ) { signalSelected,
                    statusesAvailable,
                    userStatus,
                    currentAccount,
                    selectedTournament ->
                    mapState(
                        isTradingSignalSelected = signalSelected,
                        isStatusesAvailable = statusesAvailable,
                        userStatus = userStatus,
                        selectedAccount = currentAccount,
                        selectedTournament = selectedTournament
                    )
                }.updateState(this)
        }
    }

    private fun openTournamentScreen() {
        intent {
            // If no tournament is selected or its id is null, screen stays null and nothing is
            // pushed. The third TournamentCardTab argument is passed by position as false.
            val screen = state.selectedTournament?.id?.let {
                TournamentCardTab(
                    tournamentId = it,
                    openFrom = "toolbar",
                    false
                )
            }
            screen?.let { fullscreenController.pushScreen(it) }
        }
    }

    private fun mapState(
        isTradingSignalSelected: Boolean,
        isStatusesAvailable: Boolean,
        userStatus: UserStatus,
        selectedAccount: Account?,
        selectedTournament: Tournament?
    ) = AccountPanelState(
        isTradingSignalSelected = isTradingSignalSelected,
        isStatusesAvailable = isStatusesAvailable,
        userStatus = userStatus,
        selectedAccount = selectedAccount,
        selectedTournament = selectedTournament
    )

    /**
     * Returns the same store instance created at construction on every access.
     */
    override val container get() = coroutineScope

    /**
     * Each of the two PanelAction kinds maps to one navigation call. An account click replaces the
     * sheet's screen, while a tournament click reads the tournament from state inside an intent.
     */
    fun handleIntent(intent: PanelAction) = when (intent) {
        is PanelAction.AccountClick -> sheetController.replaceScreen(AccountsScreen())
        is PanelAction.TournamentClick -> openTournamentScreen()
    }
}
