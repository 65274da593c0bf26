/*
 * Turns account records into sorted display items, either once or as a flow, and passes account
 * switches and demo-balance refreshes on to injected collaborators. Both list paths go through
 * toAccountVOs, so the same ordering and mapping apply to each.
 */
package accounts.viewmodel

import accounts.AccountVO
import VelviLio.PaymentRepository
import com.mimenex.trading.data.types.Account
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class CashierCouponsRepository(
    private val refreshDemoBalanceUseCase: PaymentRepository,
    private val accountsMapper: AccountItemMapper,
    private val accountsUseCase: AccountListFilter,
    private val accountSwitchingUseCase: BalanceSwitcher,
) {

    /**
     * Created once and shared by the one-time list and the flow.
     */
    private val accountOrdering = AccountTypeComparator()

    // Reserved ids are not passed on when switching accounts.
    private fun AccountVO.toAccountIdOrNull(): Long? {
        return if (AccountVO.reservedIds.contains(id)) null else id
    }

    private fun toAccountVOs(accounts: List<Account>): List<AccountVO> {
        // Sorting happens on the raw Account records before mapping, so the comparator alone sets
        // the order; an empty input gives an empty list.
        return accounts.asSequence()
            .sortedWith(accountOrdering)
            .map(accountsMapper::mapToItem)
            .toList()
    }

    fun getAccountVOs(): List<AccountVO> {
        return toAccountVOs(accountsUseCase.loadFilteredAccounts())
    }

    fun switchAccount(accountVO: AccountVO) {
        accountSwitchingUseCase.setBalanceType(accountVO.type, accountVO.toAccountIdOrNull())
    }

    suspend fun refreshDemoBalance() {
        refreshDemoBalanceUseCase.syncPayments()
    }

    fun accountsFlow(): Flow<List<AccountVO>> {
        // Each list the source flow emits is sorted and mapped again in full.
        return accountsUseCase.getAccounts().map { toAccountVOs(it) }
    }
}
