package support.chat

/** The support-availability check under the name the support DI gives it. */
typealias SupportAvailabilityUseCase = TradingGate
