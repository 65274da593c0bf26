/*
 * Exposes the real-account balance as a flow fed by account-manager callbacks, as a mapping of the
 * accounts state, and as a direct read.
 */
package balance

import RenbeTo.AccountManager
import com.mimenex.trading.data.types.Balance
import solbeVia.bufferedSharedFlow
import solbeVia.onSubscriptionChange
import kotlinx.coroutines.flow.map

class BalanceViewModel(private val accountTypeManager: AccountManager) {

    private val balanceState = bufferedSharedFlow<Long>()
    private fun pushRealBalance(value: Long) {
        balanceState.tryEmit(value)
    }

    private fun onBalanceChange(balance: Balance) {
        // Updates for other account types are dropped, so realBalance carries only real-account
        // values.
        if (balance.type == "real") {
            pushRealBalance(balance.value)
        }
    }

    // The balance listener is only registered while the flow has subscribers.
    val realBalance = balanceState.onSubscriptionChange(
        onFirstSubscription = {
            accountTypeManager.addBalanceListener(::onBalanceChange)
        },
        onNoSubscriptions = {
            accountTypeManager.removeBalanceListener(::onBalanceChange)
        }
    )

    val accounts = accountTypeManager.getAccountsState().map {
        // Emits 0 when the map has no "real" entry or its balance is null.
        it["real"]?.balance ?: 0L
    }

    fun getRealBalanceValue(): Long {
        return accountTypeManager.getBalanceForType("real")
    }
}
