package app.drawingtools

// The names the trade room's presenter and focus manager give these classes.

/** The trade room's screen for the selected trading tool. */
typealias LanterelUseCase = ToolScreenFlow

/** Whether the trade room is in the foreground: its presenter sets it, the focus manager observes it. */
typealias LanterelForegroundObserver = LanterelForegroundHolder
typealias LanterelForegroundState = LanterelForegroundHolder
