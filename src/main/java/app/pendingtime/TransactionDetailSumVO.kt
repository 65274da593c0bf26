package app.pendingtime

/**
 * Label and value pair; data class equality compares both strings.
 */
data class TransactionDetailSumVO(val label: String, val value: String)

/** The same pair under the name the transaction detail uses. */
typealias TransactionDetailSum = TransactionDetailSumVO
