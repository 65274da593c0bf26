package app.cashier.repeat

/** The last repeatable deposit ([RepeatableTransactionStore]) under the name the cashier's factories use. */
typealias RepeatableTransactionRepository = RepeatableTransactionStore
