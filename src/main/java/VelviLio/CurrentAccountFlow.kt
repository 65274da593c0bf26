/*
 * Exposes the selected account's details as a flow that is driven by both the balance source and
 * the account list.
 */
package VelviLio

import accountdetails.AccountBalance
import accounts.viewmodel.AccountListFilter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * distinctUntilChanged compares by equals, so a list change that leaves the details equal produces
 * no emission.
 */
class CurrentAccountFlow(
    private val currentAccountUseCase: AccountBalanceSource,
    private val accountsUseCase: AccountListFilter,
) {

    // Re-emits the current account whenever the account list changes.
    fun currentAccountFlow(): Flow<AccountBalance> =
        combine(
            currentAccountUseCase.observeAccounts(),
            accountsUseCase.accountsFlow()
        ) { account, _ ->
            account
        }.distinctUntilChanged()
}
