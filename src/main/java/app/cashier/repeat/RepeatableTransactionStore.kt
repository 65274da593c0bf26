/*
 * Loads one repeatable deposit transaction and publishes it through a replaying shared flow.
 * loadRepeatableTransaction queries the repository and assigns the first match to
 * repeatableTransaction. Per the comment below, that property's delegate reads and writes the same
 * flow that is exposed as transactions.
 */
package app.cashier.repeat

import app.transactions2.TransactionRepository
import com.mimenex.trading.data.types.DepositTransaction
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import delegates.withDefault
import solbeVia.replayedSharedFlow

class RepeatableTransactionStore(private val transactionLoader: TransactionRepository) {

    private val _transactions: MutableSharedFlow<DepositTransaction?> = replayedSharedFlow()
    val transactions: SharedFlow<DepositTransaction?> = _transactions

    // Reads and writes go through the flow, so every update is emitted to its collectors.
    var repeatableTransaction: DepositTransaction? by (transactions as MutableSharedFlow<DepositTransaction?>).withDefault(null)
        private set

    suspend fun loadRepeatableTransaction() {
        // Requests successful, repeatable deposit transactions from the repository, and
        // filterIsInstance then drops any result that is not a DepositTransaction.
        val transactions = transactionLoader.getTransactions2(
            type = TRANSACTION_FILTER_TYPE,
            status = TRANSACTION_FILTER_STATUS,
            isRepeatable = true
        ).filterIsInstance<DepositTransaction>()
        // An empty result stores null, so collectors also learn that no repeatable transaction
        // exists.
        repeatableTransaction = transactions.firstOrNull()
    }

    companion object {

        private const val TRANSACTION_FILTER_TYPE = "deposit"
        private const val TRANSACTION_FILTER_STATUS = "success"
    }
}
