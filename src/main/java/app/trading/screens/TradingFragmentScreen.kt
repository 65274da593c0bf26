package app.trading.screens

/** Base of the trading room's chart screens (CFD chart). */
abstract class TradingFragmentScreen : FragmentScreen()

/** Base of the DRT screens (DRT chart). */
abstract class DrtScreen : FragmentScreen()
