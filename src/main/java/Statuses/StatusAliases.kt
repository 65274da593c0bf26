package Statuses

/** The names the cashback factory gives the status use case and the statuses availability gate. */
typealias StatusUseCase = app.status.StatusViewModel
typealias StatusesAvailabilityUseCase = app.status.TradingAccessGate
