package tradingstate

/** The trading state (asset, account type, option type) under the package some callers import it from. */
typealias TradingStateUseCase = app.trading.account.TradingStateFactory
