package account

// The account classes under the names the trading files import them by.

/** The accounts and the current account type: [RenbeTo.AccountManager]. */
typealias AccountTypeManager = RenbeTo.AccountManager

/** The current trading state (asset, account type): [app.trading.account.TradingStateFactory]. */
typealias TradingStates = app.trading.account.TradingStateFactory

/** The current trading state (asset, account type): [app.trading.account.TradingStateFactory]. */
typealias TradingStateUseCase = app.trading.account.TradingStateFactory
