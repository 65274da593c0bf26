package app.drawingtools

/** The back-press pollers of the trading screen. */
typealias LanterelOnBackPressedHandler = AssetPollerRegistry
