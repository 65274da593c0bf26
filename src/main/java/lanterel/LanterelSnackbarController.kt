package lanterel

/** The trade room's snackbars, under the name the trading module's providers use. */
typealias LanterelSnackbarController = app.drawingtools.SnackbarController
