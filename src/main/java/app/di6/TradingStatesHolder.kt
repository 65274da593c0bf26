package app.di6

/**
 * The trading module's snackbar controller (AssetTabItem.provideSnackbarController), built with no
 * arguments; nothing in the app calls it yet.
 */
class TradingStatesHolder
