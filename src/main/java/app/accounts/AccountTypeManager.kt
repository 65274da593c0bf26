package app.accounts

/** The accounts and current account type, under the name the deal loaders use: [RenbeTo.AccountManager]. */
typealias AccountTypeManager = RenbeTo.AccountManager
