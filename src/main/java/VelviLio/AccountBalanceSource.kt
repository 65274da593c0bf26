/*
 * Keeps a flow of account details for the selected account by holding its latest Balance in a
 * MutableStateFlow that account manager listeners update. observeAccounts seeds that state from
 * the manager's current values. It then registers a balance listener that forwards only matching
 * balances, and an account-type listener that resets the state to the manager's current balance.
 * Each state change is combined with the trading-access and user-status flows and mapped to
 * details for the matching account. Both listeners are removed when collection completes.
 */
package VelviLio

import accountdetails.AccountBalance
import accounts.viewmodel.AccountItemMapper
import RenbeTo.AccountManager
import com.mimenex.trading.data.types.Account
import com.mimenex.trading.data.types.Balance
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.onCompletion
import app.status.StatusViewModel
import app.status.TradingAccessGate

class AccountBalanceSource(
    private val accountsMapper: AccountItemMapper,
    private val accountTypeManager: AccountManager,
    private val statusesAvailabilityUseCase: TradingAccessGate,
    private val statusUseCase: StatusViewModel,
) {
    /**
     * On any account type change, the state is replaced with a freshly built default balance, so
     * the details switch to the new account without waiting for a balance event.
     */
    private fun balanceUpdater(balanceFlow: MutableStateFlow<Balance>) =
        object : AccountManager.AccountTypeListener {
            override fun onAccountTypeChanged(oldType: String?, newType: String) = setDefaultBalance(balanceFlow)
        }

    private fun balanceFilter(balanceFlow: MutableStateFlow<Balance>) = object : AccountManager.BalanceListener {
        override fun onBalanceChanged(balance: Balance) = emitMatchingBalance(balanceFlow, balance)
    }

    private fun createDefaultBalance() = Balance(
        id = accountTypeManager.getSelectedTournamentId(),
        type = accountTypeManager.getActiveAccountType(),
        value = accountTypeManager.getCurrentBalance()
    )

    /**
     * first throws NoSuchElementException when no account matches both type and relation id; an
     * account with a null relation matches only a balance whose id is null.
     */
    private fun findAccountForBalance(balance: Balance): Account {
        return accountTypeManager.getAccounts().first { account ->
            balance.type == account.accountType && balance.id == account.relation?.id
        }
    }

    private fun setDefaultBalance(balanceFlow: MutableStateFlow<Balance>) {
        balanceFlow.value = createDefaultBalance()
    }

    // Only balances of the currently selected account are forwarded.
    private fun emitMatchingBalance(balanceFlow: MutableStateFlow<Balance>, balance: Balance) {
        if (balance.type == accountTypeManager.getActiveAccountType() &&
            balance.id == accountTypeManager.getSelectedTournamentId()
        ) {
            balanceFlow.value = balance
        }
    }

    fun observeAccounts(): Flow<AccountBalance> {
        // Each call gets its own state and listener pair, so separate callers never share a
        // balance state.
        val balanceFlow = MutableStateFlow(createDefaultBalance())

        val balanceListener = balanceFilter(balanceFlow)
        val accountTypeListener = balanceUpdater(balanceFlow)

        accountTypeManager.addBalanceListener(balanceListener)
        accountTypeManager.addAccountTypeListener(accountTypeListener)

        // combine emits only after all three flows have emitted once; the user status value is
        // ignored and only triggers a fresh mapping.
        return combine(
            balanceFlow,
            statusesAvailabilityUseCase.allowedState,
            statusUseCase.getUserStatusFlow(),
        ) { balance, statusMessageResult, _ ->
            accountsMapper.mapToDetails(findAccountForBalance(balance), statusMessageResult)
        }.onCompletion {
            // Detach the listeners once collection ends.
            accountTypeManager.removeBalanceListener(balanceListener)
            accountTypeManager.removeAccountTypeListener(accountTypeListener)
        }
    }
}
