/*
 * Builds one expiration panel value and keeps it current by recomputing it whenever the account,
 * risk-free trades, expirations, DRT expirations, the MisaRex tool state or signal presence
 * changes. The state holds one computed panel from construction onward. Collecting
 * expirationPanelFlow registers an account listener and launches five collectors in the given
 * scope, and each of them replaces the whole panel via computeExpirationPanelVO. When collection
 * completes, the scope's context is cancelled and the listener removed, which stops those
 * collectors.
 */
package app.trading.expiration

import delegates.stateFlowDelegate
import RenbeTo.AccountManager
import app.expiry.RiskFreeTradesUseCase
import app.trading.backpress.SignalPresenceChecker
import app.ui.components2.MisaRexProvider
import com.mimenex.trading.data.types.RiskFreeTrades
import expirations.ExpirationsManager
import DorlaTor.OptionType
import solbeVia.onStartAndCompletion
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import dravaVex.ExpirationScreenMapper

class ExpirationPanelViewModel(
    private val scope: CoroutineScope,
    private val expirationsManager: ExpirationsManager,
    private val accountTypeManager: AccountManager,
    private val expirationMapper: ExpirationScreenMapper,

    private val riskFreeTradesUseCase: RiskFreeTradesUseCase,

    private val misaRexObserver: MisaRexProvider,
    private val selectedTradingSignalUseCase: SignalPresenceChecker,
) {
    /**
     * Seeded at construction, so a collector receives a panel before any source emits.
     */
    private val expirationPanelState = MutableStateFlow(computeExpirationPanelVO())

    // Sources are observed only while the panel flow is being collected
    val expirationPanelFlow = expirationPanelState.onStartAndCompletion(
        onStart = {
            accountTypeManager.addAccountTypeListener(::setAccount)
            collectRiskFreeTrades()
            collectExpirationsFlow()
            collectDrtExpirations()
            collectMisaRex()
            collectSelectedSignal()
        },
        onCompletion = {
            scope.coroutineContext.cancel()
            accountTypeManager.removeAccountTypeListener(::setAccount)
        }
    )

    /**
     * Every collector and setAccount publish a recomputed panel by assigning this property, which
     * is backed by expirationPanelState.
     */
    private var expirationPanelVO by stateFlowDelegate(expirationPanelState)

    /**
     * Only a real account change recomputes: a callback with old "x" and new "x" leaves the panel
     * as is, while a null old account always differs from the new one.
     */
    private fun setAccount(oldAccount: String?, newAccount: String) {
        if (oldAccount != newAccount) {
            expirationPanelVO = computeExpirationPanelVO()
        }
    }

    /**
     * The emitted value is ignored here and in the other collectors; the recomputation reads
     * current values straight from the sources.
     */
    private fun collectRiskFreeTrades() {
        scope.launch {
            riskFreeTradesUseCase.tradesFlow.collect {
                expirationPanelVO = computeExpirationPanelVO()
            }
        }
    }

    private fun collectMisaRex() {
        scope.launch {
            misaRexObserver.toolFlow.collect {
                expirationPanelVO = computeExpirationPanelVO()
            }
        }
    }

    private fun collectSelectedSignal() {
        scope.launch {
            selectedTradingSignalUseCase.hasSignalFlow.collect {
                expirationPanelVO = computeExpirationPanelVO()

            }
        }
    }

    private fun collectExpirationsFlow() {
        scope.launch {
            expirationsManager.expirationsFlow.collect {
                expirationPanelVO = computeExpirationPanelVO()
            }
        }
    }

    private fun collectDrtExpirations() {
        scope.launch {
            expirationsManager.drtExpirations.collect {
                expirationPanelVO = computeExpirationPanelVO()
            }
        }
    }

    /**
     * Rows are chosen in priority order: a locked tool wins even when risk-free trades exist, then
     * risk-free trades, then a BLITZ earliest expiration, then the regular row.
     */
    private fun computeExpirationPanelVO(): ExpirationPanel {
        val earliestExpiration = expirationsManager.getEarliestExpiration()
        val riskFreeTrades: RiskFreeTrades? = riskFreeTradesUseCase.trades
        val isToolEnabled = misaRexObserver.isToolEnabled()
        return when {
            misaRexObserver.isToolLocked() -> {
                expirationMapper.createCurrentTimeRow(expirationsManager.getCurrentDrtExpiration())
            }

            // The null check smart-casts left, so it can be passed on as non-null; eligibility
            // alone, without a left value, falls through to the later branches.
            riskFreeTradesUseCase.isAssetEligible() && riskFreeTrades?.left != null -> {
                expirationMapper.createRiskFreeTradesRow(riskFreeTrades.left, isToolEnabled)
            }

            // Only the regular expiration row receives the no-signal flag.
            earliestExpiration.config == OptionType.BLITZ -> expirationMapper.createTimeRow(isToolEnabled)
            else -> expirationMapper.createExpirationRow(
                earliestExpiration,
                selectedTradingSignalUseCase.isNoSignal,
                isToolEnabled
            )
        }
    }

}
