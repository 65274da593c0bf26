package drawingtools

/** Whether a drawing tool is selected for editing. */
typealias DrawingToolEditorUseCase = app.drawing.tools2.SelectedToolTracker
