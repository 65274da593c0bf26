package app.deals4

/** The deal errors under the names the deal placing code throws them by. */
typealias CalnoDorLimitError = TradeErrorFirst

/** A tournament account has too little money for the deal. */
typealias NotEnoughMoneyOnTournamentError = TradeErrorSecond

/** A demo account has too little money for the deal. */
typealias NotEnoughMoneyOnDemoError = TradeErrorThird
