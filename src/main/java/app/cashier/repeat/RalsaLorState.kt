package app.cashier.repeat

/** The repeat-deposit screen's state ([RalsaLorScreenVO]) under the name its mapper and view model use. */
typealias RalsaLorState = RalsaLorScreenVO
