package binerrors

/** The deal error translator the bin chart shows server errors through. */
typealias BinErrorLocalizer = app.trading.screens.ErrorMapper
