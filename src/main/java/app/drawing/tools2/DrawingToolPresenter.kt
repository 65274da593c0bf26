/*
 * Drives the step-by-step placement of chart line tools: createDrawingTool stores a new tool and
 * opens the editor at the first point, updateChartPoint feeds pointer positions into the editor
 * store, and finishCurrentDrawing either moves on to the next point or closes the editor. All
 * editor state lives in the shared DrawingToolEditorStore. Because of this, updateChartPoint and
 * finishCurrentDrawing return early when no editor data is set, and updateChartPoint throws unless
 * the stage is AddPoint1 or AddPoint2.
 */
package app.drawing.tools2

import app.chart.annotation2.Annotation2.LineKind
import app.chart.annotation2.ChartPoint
import app.chart.annotation2.HorizontalLineDrawingTool
import app.chart.annotation2.RayDrawingTool
import app.chart.annotation2.TrendLineDrawingTool
import app.chart.annotation2.chartPointOf
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository

class DrawingToolPresenter(
    private val drawingToolEditorController: DrawingToolEditorStore,
    private val defaultDrawingToolFactory: DrawingToolFactory,
    private val drawingToolsRepository: DrawingToolsRepository,
    private val drawingToolsAnalytics: DrawingToolsAnalytics,
) {

    /**
     * In AddPoint1 both arguments passed to updatePoints are the incoming point. In AddPoint2 the
     * first is the point read from the tool and the second is the incoming one, so the first point
     * stays fixed while the second follows the pointer.
     */
    fun updateChartPoint(chartPoint: ChartPoint) {
        val editorData = drawingToolEditorController.drawingToolEditorData ?: return
        val resolvedChartPoint = resolveChartPoint(editorData, chartPoint)
        val resolvedPointIndex = validateChartPoint(editorData, chartPoint)
        drawingToolEditorController.updatePoints(
            resolvedChartPoint,
            resolvedPointIndex,
        )
    }

    // Only the point-adding stages accept a new chart point.
    private fun validateChartPoint(
        drawingToolEditorData: DrawingToolEditorData,
        chartPoint: ChartPoint
    ): ChartPoint {
        return when (drawingToolEditorData.stage) {
            is DrawingToolEditorData.EditorStage.AddPoint1 -> {
                chartPoint
            }

            DrawingToolEditorData.EditorStage.AddPoint2 -> {
                chartPoint
            }

            else -> error("Unsupported stage for updateChartPoint: ${drawingToolEditorData.stage}")
        }
    }

    // While adding the second point, the first point is taken from the tool itself.
    private fun resolveChartPoint(
        drawingToolEditorData: DrawingToolEditorData,
        chartPoint: ChartPoint
    ): ChartPoint {
        return when (drawingToolEditorData.stage) {
            is DrawingToolEditorData.EditorStage.AddPoint1 -> {
                chartPoint
            }

            DrawingToolEditorData.EditorStage.AddPoint2 -> {
                drawingToolEditorData.drawingTool.chartPointOf()
            }

            else -> error("Unsupported stage for updateChartPoint: ${drawingToolEditorData.stage}")
        }
    }

    suspend fun createDrawingTool(
        drawingToolType: LineKind,
        assetId: Int,
    ) {
        val drawingTool = defaultDrawingToolFactory.createTool(drawingToolType = drawingToolType)
        val editorData = DrawingToolEditorData(
            assetId = assetId,
            mode = DrawingToolEditorData.EditMode.CREATION,
            stage = DrawingToolEditorData.EditorStage.AddPoint1,
            drawingTool = drawingTool,
        )
        // The save happens before the store is updated, so the editor only opens once the
        // suspending save has returned.
        drawingToolsRepository.saveDrawingTool(
            assetId = assetId,
            drawingTool = drawingTool,
        )
        drawingToolEditorController.setDrawingToolEditorData(editorData)
    }

    fun finishCurrentDrawing() {
        val drawingToolEditorData = drawingToolEditorController.drawingToolEditorData ?: return
        val currentStage = drawingToolEditorData.stage
        // Finishing while still on the first point is recorded in analytics as deleting the tool,
        // whatever its type.
        if (currentStage == DrawingToolEditorData.EditorStage.AddPoint1) {
            drawingToolsAnalytics.trackDeleteTool(drawingToolEditorData.drawingTool.type)
        }
        // Only a trend line has a second point: from AddPoint1 it moves to AddPoint2, and from any
        // other stage the editor is cleared. Rays and horizontal lines clear the editor at once.
        when (drawingToolEditorData.drawingTool) {
            is TrendLineDrawingTool -> {
                val stage = mapStage(currentStage)
                if (stage != null) {
                    drawingToolEditorController.setStage(stage)
                } else {
                    drawingToolEditorController.clearEditorData()
                }
            }

            is RayDrawingTool -> {
                drawingToolEditorController.clearEditorData()
            }

            is HorizontalLineDrawingTool -> {
                drawingToolEditorController.clearEditorData()
            }
        }
    }

    /**
     * Returns the stage that follows the given one while a trend line is being built, or null when
     * drawing ends. Only AddPoint1 has a next stage.
     */
    private fun mapStage(stage: DrawingToolEditorData.EditorStage): DrawingToolEditorData.EditorStage? {
        return when (stage) {
            DrawingToolEditorData.EditorStage.Inactivity -> null
            DrawingToolEditorData.EditorStage.Dragging -> null
            DrawingToolEditorData.EditorStage.AddPoint1 -> DrawingToolEditorData.EditorStage.AddPoint2
            DrawingToolEditorData.EditorStage.AddPoint2 -> null
        }
    }

    companion object {
        private val nullStage: DrawingToolEditorData.EditorStage? = null
    }
}
