package rebuy

/** The tournament rebuy state, under the name the deals panel's providers use. */
typealias RebuyUseCase = app.tournament.rebuy.TournamentRebuyUseCase
