package statuses

/** The name the trading DI module gives the statuses availability gate. */
typealias StatusesAvailabilityChecker = app.status.TradingAccessGate
