package app.balance

/** The real-balance row of the profile/status list (app.compose.lazylist renders it as RealBalanceMenuItem). */
typealias BalanceMenuListItem = RealBalanceMenuListItem
