package app.tournament.rebuy

/** The tournament balance state that decides whether a rebuy is due (and the trade panel is locked); it queues the rebuy banner. */
typealias TournamentRebuyUseCase = RebuyBannerController
