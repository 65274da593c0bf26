package app.signals

/** Whether a current trading signal is found for the chosen asset. */
sealed interface SignalState

/** The names the signal screens give the state and its two cases. */
typealias CommonModels = SignalState
typealias TradingSignalState = SignalState
internal typealias SignalFoundState = ActualTradingSignalState
internal typealias SignalNotFoundState = ActualTradingSignalNotFoundState
