/*
 * Once payments first become available after onCreate, shows at most one deposit sheet, preferring
 * the welcome sheet over the low-balance proposal. The collector runs in the injected scope until
 * onPause cancels that scope's context, and the pending flag is shared across emissions.
 */
package app.session

import app.deposit.sheet.DepositProposalManager
import app.deposit.sheet.WelcomeDepositSheetController
import app.payments2.PaymentAvailability
import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class DepositProposalStartupTask(
    private val scope: CoroutineScope,
    private val welcomeDepositProposalUseCase: WelcomeDepositSheetController,
    private val lowBalanceDepositProposalUseCase: DepositProposalManager,
    private val paymentsAvailabilityUseCase: PaymentAvailability
) : TradingLifecycleObserver {

    // A deposit proposal is offered only once, the first time payments are available
    private var pending = true

    override fun onCreate() {
        scope.launch {
            // For emissions false, true, true, only the second acts; after it pending is false, so
            // the third is ignored.
            paymentsAvailabilityUseCase.availabilityFlow.collect { isAvailable ->
                if (isAvailable && pending) {
                    if (welcomeDepositProposalUseCase.canShowWelcome()) welcomeDepositProposalUseCase.showWelcomeSheet()
                    else if (lowBalanceDepositProposalUseCase.shouldShowDepositProposal()) lowBalanceDepositProposalUseCase.showDepositProposal()
                    // Cleared even when neither sheet was shown, so no later emission retries.
                    pending = false
                }
            }
        }
    }

    override fun onPause() {
        scope.coroutineContext.cancel()
    }
}
