package drawing

/** Whether a drawing tool is selected for editing. */
typealias SelectedToolUseCase = app.drawing.tools2.SelectedToolTracker
