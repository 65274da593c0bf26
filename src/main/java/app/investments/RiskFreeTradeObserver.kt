/*
 * Tells one listener when the risk-free trade state may have changed. That happens on each
 * emission of the use case's trades flow, and when the account manager reports a switch to a
 * different account type. start stores the listener, registers for account changes and launches
 * the collecting coroutine in the given scope. stop clears the listener, cancels that coroutine
 * and unregisters.
 */
package app.investments

import RenbeTo.AccountManager
import app.expiry.RiskFreeTradesUseCase
import app.investment.panel.InvestmentPanelVO
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RiskFreeTradeObserver(
    private val scope: CoroutineScope,
    private val accountTypeManager: AccountManager,
    private val investmentMapper: InvestmentMapper,
    private val riskFreeTradesUseCase: RiskFreeTradesUseCase
) {
    private var job: Job? = null
    private var listener: (() -> Unit)? = null

    private val tradesListener = AccountManager.AccountTypeListener { oldType, newType ->
        notifyIfChanged(oldType, newType)
    }

    private fun observeTrades(): Job {
        return scope.launch {
            riskFreeTradesUseCase.tradesFlow
                .collect {
                    listener?.invoke()
                }
        }
    }

    private fun notifyIfChanged(
        oldType: String?,
        newType: String
    ) {
        // A report with a null oldType always notifies, because it can never equal the non-null
        // newType.
        if (oldType != newType) {
            listener?.invoke()
        }
    }

    fun stop() {
        listener = null
        job?.cancel()
        job = null
        accountTypeManager.removeAccountTypeListener(tradesListener)
    }

    fun hasRiskFreeTrades(): Boolean = riskFreeTradesUseCase.hasTradesLeft

    fun getRiskFreeInvestment(): InvestmentPanelVO {
        return investmentMapper.createUnselectedItem(riskFreeTradesUseCase.requiredTrades.amount!!)
    }

    fun start(listener: () -> Unit) {
        this.listener = listener
        accountTypeManager.addAccountTypeListener(tradesListener)
        // A repeated start replaces the listener but keeps the existing collector, so emissions
        // are never delivered twice.
        if (job == null) {
            job = observeTrades()
        }
    }
}
