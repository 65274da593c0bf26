package app.misarex.restriction

// The trading-tools availability use case, under the names its callers use.
typealias AvailableTradingTools = ElleLorUseCase
typealias TradingToolsAvailabilityUseCase = ElleLorUseCase
typealias MisaRexUseCase = ElleLorUseCase
