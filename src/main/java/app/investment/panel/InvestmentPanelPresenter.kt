package app.investment.panel

import app.auth.popup.AssetSelector
import app.investments.RiskFreeTradeObserver
import com.mimenex.trading.modules.trading.bin.investment.InvestmentAmountController
import expirations.ExpirationsManager
import RenbeTo.AccountManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import solbeVia.FlowDelegates
import solbeVia.onStartAndCompletion

/**
 * Presents one investment panel state that is recomputed from scratch whenever any of five sources
 * signals a change: the investment listener, the risk-free callback, and the account-type, asset
 * and option-type flows.
 */
class InvestmentPanelPresenter(
    private val scope: CoroutineScope,
    private val investmentUseCase: InvestmentAmountController,
    private val riskFreeTradesInvestmentUseCase: RiskFreeTradeObserver,
    private val tabManager: AssetSelector,
    private val accountTypeManager: AccountManager,
    private val expirationsManager: ExpirationsManager
) {
    /**
     * Seeded at construction with resolvePanelVO(), so collectors get a value before any source
     * has fired.
     */
    private val panelState = MutableStateFlow(resolvePanelVO())
    /**
     * The five subscriptions are passed as onStart and the teardown as onCompletion to
     * onStartAndCompletion, so they are tied to collection of this flow.
     */
    val panelFlow: Flow<InvestmentPanelVO> = panelState.onStartAndCompletion(
        onStart = {
            subscribeToInvestments()
            subscribeRiskFreeUpdates()
            observeRiskFreeTradesState()
            observeAccountTypes()
            observeExpirations()
        }, onCompletion = {
            setupInvestmentUseCase()
        })


    /**
     * Assignments in updateInvestmentPanelVO go through this delegate built over panelState.
     */
    private var investmentPanelVO by FlowDelegates.stateFlowProperty(panelState)

    private fun observeAccountTypes() {
        scope.launch {
            accountTypeManager
                .getCurrentAccountTypeState()
                .collect {
                    updateInvestmentPanelVO()
                }
        }
    }

    private fun observeRiskFreeTradesState() {
        scope.launch {
            // Emitted asset values are ignored; each emission only triggers a full recompute.
            tabManager.getAssetFlow()
                .collect {
                    updateInvestmentPanelVO()
                }
        }
    }

    /**
     * Every source funnels here, and no emitted value is used; the state is rebuilt from the two
     * use cases.
     */
    private fun updateInvestmentPanelVO() {
        investmentPanelVO = resolvePanelVO()
    }

    private fun subscribeToInvestments() {
        investmentUseCase.addListener(::updateInvestmentPanelVO)
    }

    private fun setupInvestmentUseCase() {
        // Cancelling the scope's context stops the three collectors launched by the observe
        // functions.
        scope.coroutineContext.cancel()
        riskFreeTradesInvestmentUseCase.stop()
        // Removes the same function reference that subscribeToInvestments added.
        investmentUseCase.removeListener(::updateInvestmentPanelVO)
    }

    private fun subscribeRiskFreeUpdates() {
        riskFreeTradesInvestmentUseCase.start(::updateInvestmentPanelVO)
    }

    private fun observeExpirations() {
        scope.launch {
            expirationsManager
                .getOptionTypeFlow()
                .collect {
                    updateInvestmentPanelVO()
                }
        }
    }

    // Risk-free trades take precedence over the regular investment state.
    fun resolvePanelVO(): InvestmentPanelVO {
        // For example, while hasRiskFreeTrades() is true, changes in the regular investment state
        // still trigger updates but do not alter the shown value.
        return if (riskFreeTradesInvestmentUseCase.hasRiskFreeTrades()) {
            riskFreeTradesInvestmentUseCase.getRiskFreeInvestment()
        } else {
            investmentUseCase.getInvestmentsState()
        }
    }

}
