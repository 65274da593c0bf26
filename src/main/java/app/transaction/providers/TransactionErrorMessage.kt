/*
 * Holds the title and description string resource ids for one transaction error.
 */
package app.transaction.providers

data class TransactionErrorMessage(
    val titleRes: Int,
    val descriptionRes: Int
)
