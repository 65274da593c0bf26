package app.trading.state

/** The trading state use case under the package its callers here import it from. */
typealias TradingStateUseCase = app.trading.account.TradingStateFactory
