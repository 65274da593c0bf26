package drawingtools

/** Saves the edited drawing tool when its editor closes (DrawingToolsModule.createClosingDrawingToolEditorUseCase). */
typealias ClosingDrawingToolEditorUseCase = app.drawing.tools2.DrawingToolSync
