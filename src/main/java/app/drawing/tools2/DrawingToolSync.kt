/*
 * Keeps the drawing-tool editor session in step with stored tools: deleting a tool, removing the
 * current one or saving a new one each reads the store's editor data, then clears it. Repository
 * calls are suspend functions, so the editor data is cleared only once remove or save returns.
 */
package app.drawing.tools2

import app.chart.annotation2.Annotation2
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository

class DrawingToolSync(
    private val drawingToolEditorController: DrawingToolEditorStore,
    private val drawingToolsRepository: DrawingToolsRepository,
) {
    fun onDrawingToolDeleted(drawingToolId: Long) {
        val editorData = drawingToolEditorController.drawingToolEditorData
        // A null editor state gives a null id, which never equals the given id, so nothing is
        // cleared.
        if (editorData?.drawingTool?.id == drawingToolId) {
            drawingToolEditorController.clearEditorData()
        }
    }

    suspend fun removeCurrentToolAndGetType(): Annotation2.LineKind? {
        val editorData = drawingToolEditorController.drawingToolEditorData
        if (editorData != null) {
            drawingToolsRepository.remove(
                assetId = editorData.assetId,
                drawingTool = editorData.drawingTool,
            )
        }
        drawingToolEditorController.clearEditorData()
        // Returns null when no tool was being edited.
        return editorData?.drawingTool?.type
    }

    suspend fun saveCreatedTool() {
        val editorData = drawingToolEditorController.drawingToolEditorData
        // Only tools in creation mode are saved; editor data in any other mode is cleared without
        // saving.
        if (editorData?.mode == DrawingToolEditorData.EditMode.CREATION) {
            drawingToolsRepository.saveDrawingTool(
                assetId = editorData.assetId,
                drawingTool = editorData.drawingTool,
            )
        }
        drawingToolEditorController.clearEditorData()
    }
}
