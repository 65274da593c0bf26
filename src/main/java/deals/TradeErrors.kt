package deals

/** The deal errors (app.deals4.TradeError) under the names the trading panel handles them by. */
typealias CalnoDorLimitError = app.deals4.CalnoDorLimitError

/** The account has too little money for the deal (tournament accounts). */
typealias InsufficientFundsError = app.deals4.NotEnoughMoneyOnTournamentError

typealias NotEnoughMoneyOnDemoError = app.deals4.NotEnoughMoneyOnDemoError
