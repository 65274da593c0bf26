/*
 * Routes drawing-tool events from the chart to two collaborators, keeping no state of its own:
 * removal goes to the sync object, and every other event goes to the settings controller.
 */
package app.drawing.annotations

import app.chart.annotation2.ChartPoint
import app.drawing.tools2.DrawingToolSettingsController
import app.drawing.tools2.DrawingToolSync

class DrawingToolEditingController(
    private val editingDrawingToolUseCase: DrawingToolSettingsController,
    private val closingDrawingToolEditorUseCase: DrawingToolSync,
) : DrawingToolChangeListener {

    override fun onDrawingToolSelected(drawingToolId: Long) {
        editingDrawingToolUseCase.openToolSettings(drawingToolId)
    }

    override fun onChartPointsChanged(chartPoint1: ChartPoint, chartPoint2: ChartPoint?) {
        editingDrawingToolUseCase.updatePoints(chartPoint1, chartPoint2)
        // Runs after updatePoints, so the editor mode is reset only after the new points have been
        // passed on.
        editingDrawingToolUseCase.resetEditorMode()
    }

    override fun onDrawingToolRemoved(drawingToolId: Long) {
        closingDrawingToolEditorUseCase.onDrawingToolDeleted(drawingToolId)
    }

    override fun onDrawingToolsCleared() {
        editingDrawingToolUseCase.resetStyle()
    }

}
