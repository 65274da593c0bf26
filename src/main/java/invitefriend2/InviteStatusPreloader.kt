/*
 * Ties invite preloading to the trading lifecycle: resuming launches a coroutine in the injected
 * scope that drives the sender, and stopping cancels that scope.
 */
package invitefriend2

import app.status.StatusUseCase
import app.trading.lifecycle.TradingLifecycleObserver
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class InviteStatusPreloader(
    private val scope: CoroutineScope,
    private val inviteFriendPreLoader: InviteSender,
    private val statusUseCase: StatusUseCase
) : TradingLifecycleObserver {

    override fun onCreate() {
        super.onCreate()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        // Preloads once, then preloads again on every user status emission.
        scope.launch {
            inviteFriendPreLoader.inviteWhenEligible()
            // collect suspends here until the flow completes or the scope is cancelled.
            statusUseCase.getDistinctUserStatusFlow()
                .collect { status ->
                    inviteFriendPreLoader.tryInvite()
                }
        }
    }

    override fun onStop() {
        // Cancelling the context's job stops the collection launched in onResume.
        scope.coroutineContext.cancel()
    }
}
