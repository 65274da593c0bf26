/*
 * Combines a TransactionRepository and a TransactionItemMapper into a new TransactionsRepository.
 * The loader argument is the same type that TransactionLoaderModule produces.
 */
package app.transaction.di

import app.transactions.TransactionsRepository
import app.transactions2.TransactionRepository
import datepicker.TransactionItemMapper

object TransactionsModule {
    fun provideTransactionsPresenter(
        transactionLoader: TransactionRepository,
        transactionsMapper: TransactionItemMapper
    ): TransactionsRepository {
        return TransactionsRepository(transactionLoader, transactionsMapper)
    }
}
