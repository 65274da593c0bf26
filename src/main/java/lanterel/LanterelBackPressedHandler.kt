package lanterel

/** The trade room's back-press pollers, under the name the trading module's providers use. */
typealias LanterelBackPressedHandler = app.drawingtools.AssetPollerRegistry
