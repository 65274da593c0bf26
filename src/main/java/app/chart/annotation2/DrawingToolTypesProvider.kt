package app.chart.annotation2

/** The drawing tools the tools sheet offers, as the sheet's presenter names them. */
typealias DrawingToolTypesProvider = ToolTypes
