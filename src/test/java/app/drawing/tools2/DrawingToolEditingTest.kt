/*
 * Creates drawing tools with DrawingToolFactory over a LineStylePalette and edits them through a
 * DrawingToolEditorStore. open creates a tool of the given kind and hands it to the store in
 * creation mode at the first-point stage. Later store calls change the tool's points and style,
 * and drawingTool returns the current tool, which the tests compare with the created one.
 */
package app.drawing.tools2

import androidx.core.content.ContextCompat
import org.robolectric.RuntimeEnvironment
import app.chart.annotation2.Annotation2.LineKind
import app.chart.annotation2.ChartPoint
import app.chart.annotation2.LineDrawingToolStyle
import app.chart.annotation2.StrokeStyle
import app.chart.annotation2.TrendLineDrawingTool
import app.chart.annotation2.VerticalLineDrawingTool
import com.mimenex.trading.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A new drawing starts with the default style, takes its chart points and is restyled in the editor. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrawingToolEditingTest {

    private val context = RuntimeEnvironment.getApplication()
    private val palette = LineStylePalette(context)
    private val factory = DrawingToolFactory(palette)
    private val editor = DrawingToolEditorStore()

    /**
     * The store receives editor data with id 1, CREATION mode and stage AddPoint1 around the new
     * tool, and the tool itself is returned.
     */
    private fun open(kind: LineKind) = factory.createTool(kind).also {
        editor.setDrawingToolEditorData(
            DrawingToolEditorData(1, DrawingToolEditorData.EditMode.CREATION, DrawingToolEditorData.EditorStage.AddPoint1, it)
        )
    }

    @Test
    fun aNewTrendLineTakesItsPointsAndIsRestyledInTheEditor() {
        val created = open(LineKind.TrendLine) as TrendLineDrawingTool
        // The factory's default style is the palette's yellow, thickness 1 and a solid stroke.
        val yellow = ContextCompat.getColor(context, R.color.chartYellow)
        assertEquals(LineDrawingToolStyle(yellow, 1f, StrokeStyle.Solid), created.style)

        editor.updatePoints(ChartPoint(60_000, 1.5), ChartPoint(120_000, 1.75))
        // Each edit takes one step of the palette's cycle from the default: yellow to blue, 1 to
        // 2, and Solid to Dashed(5, 5), as the assertion below expects.
        editor.setColor(palette.nextColor(yellow))
        editor.setThickness(palette.nextLineThickness(1f))
        editor.setLineStyle(palette.nextLineStyle(StrokeStyle.Solid))

        val edited = editor.drawingTool as TrendLineDrawingTool
        assertEquals(created.id, edited.id)
        assertEquals(ChartPoint(60_000, 1.5), edited.chartPoint1)
        assertEquals(ChartPoint(120_000, 1.75), edited.chartPoint2)
        assertEquals(
            LineDrawingToolStyle(ContextCompat.getColor(context, R.color.chartBlue), 2f, StrokeStyle.Dashed(5f, 5f)),
            edited.style
        )
        // The check lets timeUpdated be equal to the creation time, not only later.
        assertTrue(edited.timeUpdated >= created.timeUpdated)
    }

    @Test
    fun stylesCycleAndAPointOnlyMovesTheFirstAnchorOfALine() {
        // The last colour and thickness wrap to the first ones.
        val orange = ContextCompat.getColor(context, R.color.chartOrange)
        assertEquals(ContextCompat.getColor(context, R.color.chartYellow), palette.nextColor(orange))
        assertEquals(1f, palette.nextLineThickness(3f))
        // Dashed(5, 5) also steps back to Solid.
        assertEquals(StrokeStyle.Solid, palette.nextLineStyle(StrokeStyle.Dashed(5f, 5f)))

        open(LineKind.VerticalLine)
        // A vertical line takes one anchor, so the second point is null and only the first sets
        // chartPoint.
        editor.updatePoints(ChartPoint(180_000, 0.0), null)
        assertEquals(ChartPoint(180_000, 0.0), (editor.drawingTool as VerticalLineDrawingTool).chartPoint)

        // Without an open editor, edits are ignored.
        editor.clearEditorData()
        editor.setColor(orange)
        assertNull(editor.drawingTool)
    }
}
