package interactor

/** The drawing tools sheet's logic (tool list, creation under the limit, deletion), under the name its presenter uses. */
typealias DrawingToolsInteractor = app.drawing.limit.DrawingToolsPresenter2
