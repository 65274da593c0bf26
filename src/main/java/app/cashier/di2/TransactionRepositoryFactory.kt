/*
 * Wraps a TransactionRepository in a new RepeatableTransactionRepository on each call.
 */
package app.cashier.di2

import app.cashier.repeat.RepeatableTransactionRepository
import app.transactions2.TransactionRepository

object TransactionRepositoryFactory {
    /**
     * The result is the repository argument that the cashier and deposit factories take.
     */
    fun createRepeatableTransactionRepository(
        transactionLoader: TransactionRepository
    ) = RepeatableTransactionRepository(transactionLoader)
}
