package app.account

/** The accounts and the current account type: [RenbeTo.AccountManager]. */
typealias AccountTypeManager = RenbeTo.AccountManager
