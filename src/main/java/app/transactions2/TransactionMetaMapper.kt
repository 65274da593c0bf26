/*
 * Builds a two-entry metadata map for a Transaction. The keys come from MetaFieldIdsProvider, and
 * the transaction type is narrowed to one of three values.
 */
package app.transactions2

import com.mimenex.trading.data.types.Transaction
import app.metafields.MetaFieldIdsProvider

class TransactionMetaMapper(
    private val metaFieldIdsProvider: MetaFieldIdsProvider
) {

    fun buildMetadata(transaction: Transaction): Map<String, String> {
        // Any type other than deposit or withdraw is reported as "system".
        val type = when (transaction.type) {
            "deposit" -> "deposit"
            "withdraw" -> "withdraw"
            else -> "system"
        }

        // If both provider keys are the same string, mapOf keeps only the later entry, which is
        // the type.
        return mapOf(
            metaFieldIdsProvider.transactionIdKey() to transaction.id,
            metaFieldIdsProvider.transactionTypeKey() to type,
        )
    }

    companion object
}
