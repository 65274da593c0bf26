/*
 * Exposes transactions between two dates as a paged Flow, loading pages through
 * TransactionPagingSource with the loader and mapper.
 */
package app.transactions

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.transactions2.TransactionRepository
import datepicker.Identifiable
import datepicker.TransactionItemMapper
import datepicker.TransactionPagingSource
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

class TransactionsRepository(
    private val transactionLoader: TransactionRepository,
    private val transactionsMapper: TransactionItemMapper,
){

    private fun createPagingSource(dateFrom: LocalDate, dateTo: LocalDate) = TransactionPagingSource(
        transactionLoader,transactionsMapper,dateFrom,dateTo,PAGE_SIZE)


    fun getTransactions(dateFrom: LocalDate, dateTo: LocalDate): Flow<PagingData<Identifiable>> =
        Pager(
            config = PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = PAGE_SIZE),
            pagingSourceFactory = { createPagingSource(dateFrom,dateTo) }
        )
            .flow

companion object {
    /**
     * This value serves as both the page size and the prefetch distance, so the next load starts
     * when 10 items remain unseen.
     */
    const val PAGE_SIZE = 10
}

    }
