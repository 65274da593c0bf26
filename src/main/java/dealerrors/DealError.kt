package dealerrors

/** The demo account's too-little-money error, which CaldeRiaViewModel.placeDeal throws on demo. */
typealias DealError = app.deals4.TradeErrorThird
