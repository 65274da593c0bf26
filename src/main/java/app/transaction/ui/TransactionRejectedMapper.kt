package app.transaction.ui

/** The status rows of a rejected transaction ([TransactionItemMapper]), under the name the status mapping gives them. */
typealias TransactionRejectedMapper = TransactionItemMapper
