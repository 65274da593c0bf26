package app.drawing.tools

/** Whether a drawing tool is selected for editing. */
typealias DrawingToolEditorEnabledUseCase = app.drawing.tools2.SelectedToolTracker
