package app.drawing.tools2

/** Whether a drawing tool is selected for editing. */
typealias DrawingToolEditorUseCase = SelectedToolTracker
typealias SelectedToolUseCase = SelectedToolTracker
