/*
 * A serializable alert payload holding display texts, the transaction kind and the text for a
 * support chat action.
 */
package transactions.alert

import java.io.Serializable

data class TransactionProcessingAlertData(
    val title: String,
    val description: String,
    val type: TransactionType,
    val chatMessage: String,
    val supportButtonText: String
) : Serializable
