/*
 * Maps trading state to AlnoTixState for a chart screen and turns UI events into balance changes
 * or bottom-sheet screens. The first state is read synchronously when the store is built, and a
 * collector started in the store then replaces it with each emitted trading state. Both paths go
 * through toUiState, so they share one mapping. Events never reduce state themselves; they call
 * BalanceSwitcher or SheetController.
 */
package app.trading.chart

import accounts.viewmodel.BalanceSwitcher
import androidx.lifecycle.ViewModel
import app.assets.AssetSelectMode
import app.sheet.SheetController
import app.trading.AlnoTixMapper
import app.trading.AlnoTixState
import app.trading.UiEvent
import app.trading.account.TradingState
import app.trading.account.TradingStateUseCase
import app.trading.screens.AccountsScreen
import app.trading.screens.AssetsScreen
import appicon.store.createStore
import ellelor.ElleLorUseCase
import kotlinx.coroutines.flow.map
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost

class TradingChartViewModel(
    val uiStateMapper: AlnoTixMapper,
    private val sheetController: SheetController,
    private val tradingStateUseCase: TradingStateUseCase,
    private val elleLorUseCase: ElleLorUseCase,
    private val alnoTixUseCase: AssetTabAvailabilityChecker,
    private val accountSwitchingUseCase: BalanceSwitcher,
) : ViewModel(), ContainerHost<AlnoTixState, Nothing> {

    // Starts observing the trading state as soon as the store is created.
    override val container: Container<AlnoTixState, Nothing> = createStore(currentUiState()) {
        launchTradingCollector()
    }

    private fun launchTradingCollector() {
        // reduce swaps in the whole mapped state instead of merging, so every field reflects only
        // the latest trading state emitted.
        intent {
            tradingStateUseCase
                .observeTradingState()
                .map { toUiState(it) }
                .collect { uiState -> reduce { uiState } }
        }
    }

    /**
     * Runs while the container property initialises, before any collection starts, so the first
     * state comes from a synchronous read rather than the flow.
     */
    private fun currentUiState(): AlnoTixState =
        toUiState(tradingState = tradingStateUseCase.getCurrentTradingState())

    /**
     * The asset tab derived from the trading state feeds the availability check, so availability
     * depends on both; the trading state itself is stored unchanged.
     */
    private fun toUiState(tradingState: TradingState): AlnoTixState {
        val elleLor = elleLorUseCase.toAssetTab(tradingState)
        return AlnoTixState(tradingState, alnoTixUseCase.checkAvailability(tradingState, elleLor))
    }

    private fun requestSheet() {
        // ReplaceMode is passed so the asset list opens for replacing the current selection.
        val assetListContent = AssetsScreen(false, assetSelectMode = AssetSelectMode.ReplaceMode)
        sheetController.replaceScreen(assetListContent)
    }
    /**
     * No branch updates state here; any visible change must come back through the trading-state
     * collector.
     */
    fun handleIntent(intent: UiEvent) {
        when (intent) {
            is UiEvent.SwitchToDemoAccountClick -> {
                accountSwitchingUseCase.setBalanceType(
                    balanceType = "demo",
                )
            }

            is UiEvent.SwitchToRealAccountClick -> {
                accountSwitchingUseCase.setBalanceType(
                    balanceType = "real",
                )
            }

            is UiEvent.ChooseAssetClick -> requestSheet()
            is UiEvent.SwitchAccountClick -> {
                sheetController.replaceScreen(AccountsScreen())
            }
        }
    }
}
