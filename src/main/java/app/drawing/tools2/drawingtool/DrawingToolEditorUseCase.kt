package app.drawing.tools2.drawingtool

/** Whether a drawing tool is selected for editing. */
typealias DrawingToolEditorUseCase = app.drawing.tools2.SelectedToolTracker
typealias DrawingToolSelectionUseCase = app.drawing.tools2.SelectedToolTracker
