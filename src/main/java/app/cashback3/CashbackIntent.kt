package app.cashback3

/** The cashback screen's intents are its ScreenEvents (CashbackViewModel.handleIntent(intent: ScreenEvent)). */
typealias CashbackIntent = ScreenEvent
