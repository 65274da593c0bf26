/*
 * Drives a market screen through an Orbit MVI container that holds MarketState and emits
 * MarketSnackBarEvent side effects. On creation it starts loading benefits and subscribes to
 * combined balance, benefit and strategy-name flows, and each combined emission rewrites the
 * state. User actions log analytics first, then open tabs or sheets, buy a benefit or download a
 * strategy file. Buying and downloading put the item id into loadingBenefitIds, and their
 * completion callbacks remove it however the intent ends. initialBalancePending is shared state
 * that limits the market-open event to one send.
 */
package app.market

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.dashboard2.DalsaTraSource
import app.market.history.MarketHistoryTab
import app.sheet.SheetController
import app.store.Result2
import app.tabs.TabNavigationController
import reporting.ErrorReporter
import marketitems.BenefitItem
import com.mimenex.trading.common.analitycs.MarketAnalytics
import com.mimenex.trading.data.types.DalsaTra
import com.mimenex.trading.data.types.MarketBenefit
import com.mimenex.trading.modules.info.InfoScreen
import com.mimenex.trading.modules.market.MarketBenefits
import com.mimenex.trading.modules.market.MarketPresenter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import market.ui2.MarketItemsMapper
import market.ui2.MarketSnackBarEvent
import market.ui2.MarketState
import marketinfo2.MarketInfoScreen
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import org.orbitmvi.orbit.syntax.Syntax
import org.orbitmvi.orbit.viewmodel.container

class MarketViewModel(
    val uiStateMapper: MarketItemsMapper,
    private val tabNavigationController: TabNavigationController,
    private val dalsaTraUseCase: DalsaTraSource,
    private val marketBenefitsUseCase: MarketBenefits,
    private val purchasedMarketStrategyUseCase: MarketPresenter,
    private val sheetController: SheetController,
    private val marketAnalytics: MarketAnalytics
) : ViewModel(),
    ContainerHost<MarketState, MarketSnackBarEvent> {

    /**
     * Holds the latest value of each of the three combined flows. The constructor reference serves
     * as the combine transform, so its parameter order must match the order the flows are passed.
     */
    private data class StateChanges(
        val dalsaTra: DalsaTra?,
        val marketBenefits: List<MarketBenefit>,
        val purchasedStrategies: Set<String>
    )

    /**
     * errorHandler logs the exception and marks the benefits as failed; syncErrorHandler discards
     * it without reporting it.
     */
    private val errorHandler = CoroutineExceptionHandler { _, e ->
        ErrorReporter.log(e)
        /**
         * The handler runs outside any intent, so it opens a new intent to reduce state; the
         * Failure carries no payload.
         */
        intent { reduce { state.copy(marketBenefitsLoadingState = Result2.Failure()) } }
    }
    private val syncErrorHandler = CoroutineExceptionHandler { _, _ -> }

    /**
     * onCreate sets benefits to Loading and starts fetching them before subscribing to the flows,
     * so a fetch failure can replace Loading with Failure.
     */
    override val container: Container<MarketState, MarketSnackBarEvent> =
        container(
            initialState = createInitialState(),
            buildSettings = { exceptionHandler = syncErrorHandler },
            onCreate = {
                observeMarketBenefits()
                loadMarketState()
            },
        )

    // The market-open analytics event is sent only for the first balance received
    private var initialBalancePending = true

    /**
     * Despite the name, this only adds the id to loadingBenefitIds to mark that item as busy;
     * adding an id that is already there leaves the set unchanged.
     */
    private fun withPurchasedStrategy(strategy: String, state: MarketState): MarketState {
        return state.copy(loadingBenefitIds = state.loadingBenefitIds + strategy)
    }

    /**
     * The flag is cleared after the first call, so later balance updates are not logged; a null
     * first balance still uses up the event.
     */
    private fun emitInitialBalance(balance: Long?) {
        if (initialBalancePending) {
            marketAnalytics.logMarketOpen(balance)
            initialBalancePending = false
        }
    }

    /**
     * The file name replaces spaces with underscores, for example "Gold Plan" becomes "Gold_Plan".
     * Any exception from the lookup becomes a null uri, which shows an error snackbar.
     */
    private fun saveToDownloads(id: String, benefitName: String) {
        intent {
            reduceStateWithId(id)
            val uri = withContext(Dispatchers.IO) {
                try {
                    val fileName = benefitName.replace(" ", "_")
                    purchasedMarketStrategyUseCase.getFileUri(fileName)
                } catch (e: java.lang.Exception) {
                    null
                }
            }
            if (uri == null) {
                postSideEffect(MarketSnackBarEvent.ShowError)
            } else {
                postSideEffect(MarketSnackBarEvent.ShowDownloadedStrategy(uri))
            }
        }.invokeOnCompletion { onAddPurchaseError(id, it) }
    }

    /**
     * Balance and strategy names are read synchronously, while benefits start as Loading until the
     * flows deliver them.
     */
    private fun createInitialState() = MarketState(
        dalsaTra = dalsaTraUseCase.getBalance(),
        marketBenefitsLoadingState = Result2.Loading(),
        loadingBenefitIds = setOf(),
        purchasedStrategies = marketBenefitsUseCase.getStrategyNames()
    )

    private fun loadMarketState() {
        intent {
            // combine waits until each flow has emitted once and then emits on every change;
            // collect does not return while the flows stay open, so this intent stays active.
            combine(
                dalsaTraUseCase.getBalanceFlow(),
                marketBenefitsUseCase.observeBenefits(),
                marketBenefitsUseCase.observeStrategyNames(),
                ::StateChanges
            ).collect { stateChange ->
                emitInitialBalance(stateChange.dalsaTra?.balance)
                reduce {
                    state.copy(
                        dalsaTra = stateChange.dalsaTra,
                        marketBenefitsLoadingState = Result2.Success(stateChange.marketBenefits),
                        purchasedStrategies = stateChange.purchasedStrategies
                    )
                }
            }
        }
    }

    /**
     * Declared on Syntax so that reduce can be called from inside an intent body.
     */
    private suspend fun Syntax<MarketState, MarketSnackBarEvent>.reduceStateWithId(id: String) =
        reduce { withPurchasedStrategy(id, state) }

    /**
     * Ignores the throwable and only clears the busy id, which gives the same result as success.
     */
    private fun onAddPurchaseError(id: String, it: Throwable?) = addPurchasedStrategy(id)

    private fun onDownloadError(it: BenefitItem, e: Throwable?) = addPurchasedStrategy(it.id)

    private fun addPurchasedStrategy(id: String) {
        intent {
            reduce { state.copy(loadingBenefitIds = state.loadingBenefitIds - id) }
        }
    }

    fun onDownloadClicked(vo: BenefitItem) {
        marketAnalytics.logMarketStrategyDownload(vo.apiName, vo.type.name, vo.level?.name)
        // Below Android 10 (Q) the market web page opens instead of saving a file; the analytics
        // event is logged in both cases.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            purchasedMarketStrategyUseCase.openMarketWeb()
        } else {
            saveToDownloads(vo.id, vo.apiName)
        }
    }

    fun onCloseClicked() {
        marketAnalytics.logMarketHistoryClick()
        // Despite the handler's name, this opens the history tab.
        tabNavigationController.addScreen(MarketHistoryTab())
    }

    fun onLearnMoreClicked() {
        marketAnalytics.logMarketInfoClick()
        tabNavigationController.addScreen(MarketInfoScreen())
    }

    /**
     * Public, so it can be called again to retry; each call first resets the state to Loading.
     */
    fun observeMarketBenefits() {
        intent {
            reduce { state.copy(marketBenefitsLoadingState = Result2.Loading()) }
            // Launched in viewModelScope so the intent does not wait for loading. Failures go to
            // errorHandler, which sets Failure; otherwise the state stays Loading until combine
            // delivers Success.
            viewModelScope.launch(errorHandler) {
                marketBenefitsUseCase.getSupportedBenefits()
            }
        }
    }

    fun onOrderDetailsClicked(vo: BenefitItem) {
        marketAnalytics.logBenefitInfoClick(vo.apiName, vo.type.name, vo.level?.name)
        sheetController.replaceScreen(InfoScreen(vo.bottomSheetTitle, vo.bottomSheetText))
    }

    fun purchaseStrategy(vo: BenefitItem) {
        intent {
            // The balance is read before anything else changes and is used only for the analytics
            // event; it can be null.
            val balance = state.dalsaTra
            marketAnalytics.logBenefitPurchase(vo.apiName, vo.price, balance?.balance, vo.type.name, vo.level?.name)
            reduceStateWithId(vo.id)
            // If saveBenefit throws, the balance refresh and snackbar are skipped, but the
            // completion callback still clears the busy id.
            marketBenefitsUseCase.saveBenefit(vo.id, vo.apiName)
            // the coins spent: the shown balance follows the server's
            dalsaTraUseCase.fetchBalance()
            postSideEffect(MarketSnackBarEvent.ShowBonusReceived(vo.type))
        }.invokeOnCompletion { onDownloadError(vo, it) }
    }
}
