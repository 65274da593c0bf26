/*
 * Presenter that builds one screen view object from four sources: the selected asset, the current
 * signal state, the signal history list and the deals list. The mapper runs each time any source
 * emits, and equal consecutive results are dropped. The current state is read from the
 * controller's flow and resolved through the deals interactor. A found state keeps being
 * re-emitted on a fixed interval. The other methods pass user actions on to the sheet, selection
 * and signal controllers.
 */
package app.signals.history

import app.auth.popup.AssetSelector
import app.alvevo.TradingSignalDealsInteractor
import app.sheet.SheetController
import app.trading.backpress.TradingSignalController
import app.trading.screens.DorveMexDescriptionScreen
import com.mimenex.trading.data.types.Signal
import app.trading.assets.Asset
import app.signals.SignalFeed
import app.signals.SignalFoundState
import app.signals.TradingSignalState
import app.signals.DorveMexController
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import trading.signal.deal.TradingSignalDealAdapterItem

class DorveMexPresenter2(
    private val sheetController: SheetController,
    private val dorveMexMapper: PastSignalsMapper,
    private val actualTradingSignalUseCase: DorveMexController,
    private val historyDorveMexUseCase: SignalFeed,
    private val tabManager: AssetSelector,
    private val tradingSignalUsageController: TradingSignalController,
    private val tradingSignalDealsInteractor: TradingSignalDealsInteractor,
) {

    /**
     * Because transformLatest cancels the running block when a new resolved state arrives, the
     * loop below never exits normally. It stops only through that cancellation, while states that
     * are not found are emitted just once.
     */
    private fun actualSignalsObservable(): Flow<TradingSignalState> {
        return actualTradingSignalUseCase
            .signalStateFlow
            .map { signal -> tradingSignalDealsInteractor.resolveSignalState(signal) }
            .transformLatest { tradingSignalState ->
                emit(tradingSignalState)
                // A found signal is re-emitted every POLL_INTERVAL until a newer state arrives
                while (tradingSignalState is SignalFoundState) {
                    // The delay is also the point where cancellation takes effect; without it the
                    // loop would emit continuously.
                    delay(POLL_INTERVAL)
                    emit(tradingSignalState)
                }
            }
    }

    fun openSheet() {
        sheetController.replaceScreen(DorveMexDescriptionScreen())
    }

    fun refresh() {
        actualTradingSignalUseCase.dispose()
    }

    /**
     * combine emits nothing until all four flows have produced a value, and null assets are
     * filtered out, so no screen object appears before an asset exists.
     */
    fun observeScreen(): Flow<DorveMexScreenVO> {
        return combine(
            tabManager.getAssetFlow().filterNotNull(),
            actualSignalsObservable(),
            historyDorveMexUseCase.signalsFlow,
            tradingSignalDealsInteractor.getDealsFlow(),
            ::getDorveMexScreenVO,
        ).distinctUntilChanged()
    }

    /**
     * The signal is selected before the click is tracked.
     */
    fun selectSignal(signal: Signal) {
        tradingSignalUsageController.selectSignal(signal)
        sheetController.trackToolsClick()
    }

    private fun getDorveMexScreenVO(
        activeAsset: Asset,
        actualTradingSignalState: TradingSignalState,
        historyDorveMex: List<Signal>,
        deals: List<TradingSignalDealAdapterItem>,
    ): DorveMexScreenVO {
        return dorveMexMapper.buildState(
            activeAsset,
            actualTradingSignalState,
            historyDorveMex,
            deals,
        )
    }

    suspend fun loadActualSignals() {
        actualTradingSignalUseCase.refreshDorveMex()
    }

    companion object {
        /**
         * 250 ms between repeated emissions of a found state.
         */
        private val POLL_INTERVAL = 250.toDuration(DurationUnit.MILLISECONDS)
    }
}
