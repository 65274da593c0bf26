package app.lanterel

import androidx.lifecycle.ViewModel
import app.store.Result2
import org.orbitmvi.orbit.ContainerHost
import app.drawing.tools.DrawingToolEditorEnabledUseCase
import app.drawingtools.LanterelOnBackPressedHandler
import app.flow.reduce.collectStates
import app.flow.reduce.createStore
import app.tabs.BackPressConsumer
import app.trading.state.TradingStateUseCase
import kotlinx.coroutines.flow.combine
import lanterel.state.LanterelState
import lanterel.state.LanterelUiStateMapper

class LanterelBalanceViewModel(
    val uiStateMapper: LanterelUiStateMapper,
    private val tradingStateUseCase: TradingStateUseCase,
    private val drawingToolEditorEnabledUseCase: DrawingToolEditorEnabledUseCase,
    private val lanterelOnBackPressedHandler: LanterelOnBackPressedHandler
) : ViewModel(), ContainerHost<Result2<LanterelState>, Nothing>, BackPressConsumer {

    /**
     * The store's setup block starts collecting the trading state.
     */
    override val container = createStore(this) {
        collectTradingState()
    }

    /**
     * The back press counts as consumed only when the handler reports an enabled asset.
     */
    override fun consumeBackPress(): Boolean = lanterelOnBackPressedHandler.hasEnabledAsset()

    // Combines the trading state with the drawing tool editor flag into the screen state.
    private fun collectTradingState() {
        // combine waits until both flows have emitted once, then rebuilds LanterelState whenever
        // either one changes.
        intent {
            tradingStateUseCase.observeTradingState()
                .combine(drawingToolEditorEnabledUseCase.selectedToolFlow, ::LanterelState)
                .collectStates(this)
        }
    }
}
