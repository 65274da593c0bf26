package app.transaction.providers

/** The transaction texts ([TransactionStringProvider]) under the name most of their users give them. */
typealias TransactionResourceProvider = TransactionStringProvider

typealias ResourceProvider = TransactionStringProvider
