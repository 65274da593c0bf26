/*
 * Holds one drawing-tool edit session: the asset, whether the tool is being created or edited, the
 * current stage, and the tool itself.
 */
package app.drawing.tools2

import app.chart.annotation2.Annotation2

data class DrawingToolEditorData(
    val assetId: Int,
    val mode: EditMode,
    val stage: EditorStage,
    val drawingTool: Annotation2,
) {
    enum class EditMode {
        CREATION,
        EDITING,
    }

    /**
     * Each stage is a data-less singleton, so stages are matched by type alone.
     */
    sealed interface EditorStage {
        data object AddPoint1 : EditorStage
        data object AddPoint2 : EditorStage
        data object Inactivity : EditorStage
        data object Dragging : EditorStage
    }
}
