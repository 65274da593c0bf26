package app.balance.ui

import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.transactions.TransactionsRepository
import datepicker.Identifiable
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * The balance screen's transaction history: one paged list, shared in [coroutineScope] so that
 * re-collecting it (a new view) does not load it again; [clear] drops it so the next
 * [getTransactions] loads afresh (pull to refresh, a new range).
 */
class TransactionListUseCase(
    private val coroutineScope: CoroutineScope,
    private val repository: TransactionsRepository,
) {
    private var transactions: Flow<PagingData<Identifiable>>? = null

    fun getTransactions(dateFrom: LocalDate, dateTo: LocalDate): Flow<PagingData<Identifiable>> =
        transactions ?: repository.getTransactions(dateFrom, dateTo)
            .cachedIn(coroutineScope)
            .also { transactions = it }

    fun clear() {
        transactions = null
    }
}
