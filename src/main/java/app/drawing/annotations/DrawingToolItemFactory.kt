/*
 * Turns a chart Annotation2 into the views that draw it, then gives each view its own
 * DrawingToolEditingController. Each branch returns a one-element list holding a view built from
 * the Context and the tool's id. The factory keeps the Context and the two collaborators only so
 * that views and listeners can be built with them. createItems is the entry point: it matches the
 * type first and then wires the listeners.
 */
package app.drawing.annotations

import android.content.Context
import app.chart.annotation2.Annotation2
import app.chart.annotation2.HorizontalLineDrawingTool
import app.chart.annotation2.TrendLineDrawingTool
import app.chart.annotation2.VerticalLineDrawingTool
import app.chart.drawing.DrawingToolAnnotation
import app.chart.drawing.HorizontalLineDrawingView
import app.chart.drawing.LineDrawingView
import app.chart.drawing.VerticalLineDrawingView
import app.drawing.tools2.DrawingToolSettingsController
import app.drawing.tools2.DrawingToolSync

class DrawingToolItemFactory(
    private val context: Context,
    private val editingDrawingToolUseCase: DrawingToolSettingsController,
    private val closingDrawingToolEditorUseCase: DrawingToolSync,
) {

    fun createItems(drawingTool: Annotation2): List<DrawingToolAnnotation> {
        // The when is used as a value with no else branch, so it must cover every subtype of
        // Annotation2, and adding a subtype means adding a branch here.
        val items = when (drawingTool) {
            is TrendLineDrawingTool -> createLineItems(drawingTool)
            is VerticalLineDrawingTool -> createShapeItems(drawingTool)
            is HorizontalLineDrawingTool -> createFreehandItems(drawingTool)
        }

        // Each item gets its own listener instance
        for (item in items) {
            item.setAnnotationProxyListener(createAnnotationListener())
        }
        return items
    }

    private fun createLineItems(drawingTool: TrendLineDrawingTool): List<DrawingToolAnnotation> {
        return listOf(LineDrawingView(context, drawingTool.id))
    }

    private fun createFreehandItems(drawingTool: HorizontalLineDrawingTool): List<DrawingToolAnnotation> {
        return listOf(HorizontalLineDrawingView(context, drawingTool.id))
    }

    private fun createShapeItems(drawingTool: VerticalLineDrawingTool): List<DrawingToolAnnotation> {
        return listOf(VerticalLineDrawingView(context, drawingTool.id))
    }

    /**
     * Each call builds a new controller, but every controller shares the same two collaborators
     * held by this factory.
     */
    private fun createAnnotationListener(): DrawingToolEditingController {
        return DrawingToolEditingController(editingDrawingToolUseCase, closingDrawingToolEditorUseCase)
    }

}
