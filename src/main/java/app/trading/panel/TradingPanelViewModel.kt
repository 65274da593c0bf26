/*
 * Builds the trading panel's screen state by combining five source flows into one
 * DrtTradingPanelState, held by an Orbit container as Result2, and routes user actions to sheets,
 * full-screen navigation, analytics and deal placement. The store's creation block starts the
 * state binding, so the panel data needs at least one value from every source before
 * handleDealRequest can read an investment amount from it. The other actions mostly swap the
 * visible sheet and need no state.
 */
package app.trading.panel

import RenbeTo.AccountManager
import androidx.lifecycle.ViewModel
import app.deals4.DrtDealPlacer
import app.calnodor.limit.CalnoDorLimitInfoScreen
import app.fullscreen.NavigationController
import app.flow.reduce.collectStates
import app.flow.reduce.createStore
import app.investment.panel.InvestmentPanelPresenter
import app.marathon2.MarathonViewModel
import app.sheet.SheetController
import app.store.Result2
import app.store.requireData
import app.trading.expiration.ExpirationPanelViewModel
import app.trading.screens.AssetsScreen
import app.trading.screens.CloseScreen
import app.trading.screens.InvestmentScreen
import panelenabled.PanelEnabledUseCase
import cashier.additionalinfo2.AssetPanelFlowHolder
import com.mimenex.trading.R
import com.mimenex.trading.common.analitycs.TradingAssetEvents
import com.mimenex.trading.modules.lottery.LotteryUseCase
import com.mimenex.trading.modules.trading.NotEnoughMoneyScreen
import com.mimenex.trading.modules.trading.bin.investment.InvestmentAmountController
import drt.trading.DrtTradingPanelMapper
import drt.trading.DrtTradingPanelState
import drt.trading.UiEvent
import dravaVex.ExpirationSelector
import kotlinx.coroutines.flow.combine
import org.orbitmvi.orbit.Container
import org.orbitmvi.orbit.ContainerHost
import app.auth.popup.TabManager
import verification.UserVerificationController

/**
 * Every dependency is injected through the constructor and kept private, so the class holds no
 * mutable fields of its own beyond the store.
 */
internal class TradingPanelViewModel(
    private val uiStateMapper: DrtTradingPanelMapper,
    private val tradingPanelEnabledUseCase: PanelEnabledUseCase,
    private val assetsPanelUseCase: AssetPanelFlowHolder,
    private val investmentPanelInteractor: InvestmentPanelPresenter,
    private val expirationPanelUseCase: ExpirationPanelViewModel,
    private val drtDealButtonUseCase: DrtDealButtonMapper,
    private val investmentUseCase: InvestmentAmountController,
    private val expirationUseCase: ExpirationSelector,
    private val sheetController: SheetController,
    private val userVerificationController: UserVerificationController,
    private val assetsAnalytics: TradingAssetEvents,
    private val createDrtDealUseCase: DrtDealPlacer,
    private val fullscreenController: NavigationController,
    private val lotteryUseCase: LotteryUseCase,
    private val marathonUseCase: MarathonViewModel,
    private val tabManager: TabManager,
    private val accountTypeManager: AccountManager
) : ViewModel(), ContainerHost<Result2<DrtTradingPanelState>, UiEvent> {

    // The store starts binding the combined panel state when it is created.
    private val state = createStore<DrtTradingPanelState, UiEvent>(viewModel = this) {
        bindPanelState()
    }

    /**
     * Runs once from the store's creation block; a second call would start another collector over
     * the same five flows.
     */
    private fun bindPanelState() {
        intent {
            // combine waits until all five flows have emitted at least once, then builds a new
            // state from the latest values whenever any one of them emits again, so a flow that
            // never emits leaves the panel without data.
            combine(
                tradingPanelEnabledUseCase.panelEnabledFlow,
                assetsPanelUseCase.assetsPanel,
                investmentPanelInteractor.panelFlow,
                expirationPanelUseCase.expirationPanelFlow,
                drtDealButtonUseCase.buttonState
            ) { isEnabled, assets, investment, expiration, dealButton ->
                DrtTradingPanelState(
                    isEnabled = isEnabled,
                    assetPanelVO = assets,
                    investmentPanelVO = investment,
                    expirationPanelVO = expiration,
                    drtDealButtonVO = dealButton
                )
            }.collectStates(this)
        }
    }

    fun handleDealRequest() {
        intent {
            // The cast and requireData assume the current state already holds panel data, which
            // exists only after the combined flow has emitted.
            val investment = (state as Result2<DrtTradingPanelState>).requireData().investmentPanelVO.investment
            // The first true branch wins, so the order decides the outcome: if
            // canPlaceRealDeal(100) is true, only the snackbar is posted and no deal is placed,
            // even if the later checks would also pass.
            when {
                createDrtDealUseCase.canPlaceRealDeal(investment) -> postSideEffect(
                    UiEvent.ShowErrorSnackbar(R.string.not_enough_funds_on_demo_to_create_trade)
                )

                createDrtDealUseCase.canPlaceDemoDeal(investment) ->
                    fullscreenController.pushScreen(NotEnoughMoneyScreen(investment))

                // Unlike the two checks above, this one does not look at the investment amount.
                createDrtDealUseCase.canUseCalnoDor() -> sheetController.showScreen(CalnoDorLimitInfoScreen())

                else -> createDrtDealUseCase.placeDrtDeal(
                    amount = investment,
                    accountType = accountTypeManager.getAccountType(),
                    asset = tabManager.currentAsset
                )
            }
        }
    }

    fun openAssetsSheet() {
        sheetController.replaceScreen(AssetsScreen(withConfigurationCorrections = true))
        // The selector-open event is tracked right after the sheet swap, whatever sheet was
        // showing before.
        assetsAnalytics.trackOpenAssetSelector()
    }

    fun refreshLotteryAndMarathon() {
        // Verification is checked before the intent block is launched.
        userVerificationController.checkVerification()
        // The intent body runs as a coroutine, so the sheet swap below does not wait for the
        // lottery or marathon calls to finish.
        intent {
            lotteryUseCase.pollAndRefresh()
            marathonUseCase.watchStageUpdates()
        }
        sheetController.replaceScreen(InvestmentScreen())
    }

    fun onCloseClicked() {
        sheetController.replaceScreen(CloseScreen())
    }

    /**
     * Returns the injected mapper itself, so callers share the same instance.
     */
    fun getUiStateMapper(): DrtTradingPanelMapper = uiStateMapper

    /**
     * Orbit's intent and postSideEffect calls in this class act on the store returned here.
     */
    override val container: Container<Result2<DrtTradingPanelState>, UiEvent> get() = state
}
