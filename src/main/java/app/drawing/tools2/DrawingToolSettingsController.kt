/*
 * Opens the current asset's saved drawing tool in the editor and changes the edited tool's
 * thickness, color and line style to the next value offered by the palette. openToolSettings looks
 * the tool up in the repository inside a coroutine and then passes the editor data to the store.
 * The style methods read the tool the store already holds, so they do nothing until a tool has
 * been loaded. Stage changes and point updates go straight to the store.
 */
package app.drawing.tools2

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.auth.popup.AssetSelector
import app.chart.annotation2.ChartPoint
import app.chart.annotation2.LineDrawingToolStyle
import app.chart.annotation2.styleOf
import com.mimenex.trading.common.analitycs.DrawingToolsAnalytics
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository

class DrawingToolSettingsController(
    private val scope: CoroutineScope,
    private val tabManager: AssetSelector,
    private val drawingToolEditorController: DrawingToolEditorStore,
    private val drawingToolStyleProvider: LineStylePalette,
    private val drawingToolsRepository: DrawingToolsRepository,
    private val drawingToolsAnalytics: DrawingToolsAnalytics,
) {
    fun openToolSettings(timeMs: Long) {
        // With no current asset nothing is launched; the id is read before launching, so the
        // lookup uses the asset that was current at the call.
        val asset = tabManager.currentAsset ?: return
        val assetId = asset.id
        scope.launch {
            // If no tool exists for this asset and time, nothing is tracked and the editor is left
            // unchanged.
            val tool = drawingToolsRepository.find(assetId, timeMs) ?: return@launch
            // An opened tool always starts in EDITING mode at the Inactivity stage.
            val data = DrawingToolEditorData(
                assetId = assetId,
                mode = DrawingToolEditorData.EditMode.EDITING,
                stage = DrawingToolEditorData.EditorStage.Inactivity,
                drawingTool = tool,
            )
            drawingToolsAnalytics.trackEditTool(tool.type)
            drawingToolEditorController.setDrawingToolEditorData(data)
        }
    }

    fun resetStyle() {
        // Only the editor stage changes, to Dragging; no style value is touched.
        drawingToolEditorController.setStage(
            DrawingToolEditorData.EditorStage.Dragging
        )
    }

    // Runs the block with the style of the edited tool, if there is one.
    private fun withStyle(block: (LineDrawingToolStyle) -> Unit) {
        val tool = drawingToolEditorController.drawingTool ?: return
        val style = tool.styleOf() ?: return
        block(style)
    }

    /**
     * The current thicknessDp is passed to the palette and its result is written to the store;
     * this is skipped when there is no tool or styleOf returns null.
     */
    fun updateLineWidth() = withStyle { style ->
        drawingToolEditorController.setThickness(drawingToolStyleProvider.nextLineThickness(style.thicknessDp))
    }

    fun resetEditorMode() {
        drawingToolEditorController.setStage(DrawingToolEditorData.EditorStage.Inactivity)
    }

    fun updateFillColor() = withStyle { style ->
        drawingToolEditorController.setColor(drawingToolStyleProvider.nextColor(style.color))
    }

    fun updatePoints(chartPoint1: ChartPoint, chartPoint2: ChartPoint?) {
        drawingToolEditorController.updatePoints(chartPoint1, chartPoint2)
    }

    fun updateLineStyleFromTool() = withStyle { style ->
        drawingToolEditorController.setLineStyle(drawingToolStyleProvider.nextLineStyle(style.lineStyle))
    }
}
