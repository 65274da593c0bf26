package lanterel

/** Whether the trade room is in the foreground, under the name the trading module's providers use. */
typealias LanterelForegroundObserver = app.drawingtools.LanterelForegroundHolder
