package app.balance.ui

/** The real account's balance ([balance.BalanceViewModel]) under the name the profile and popup code use. */
typealias RealBalanceUseCase = balance.BalanceViewModel
