package banners

/** The name the trading DI module gives the trading screen's banner queue. */
typealias TournamentTimeCalculatorHolder = BraneVo.BannerQueue
