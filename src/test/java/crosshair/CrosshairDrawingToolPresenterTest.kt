package crosshair

import app.chart.annotation2.Annotation2.LineKind
import app.di3.MainComponentProvider
import app.drawing.tools2.DrawingToolEditorData
import app.drawing.tools2.DrawingToolEditorData.EditMode
import app.drawing.tools2.DrawingToolEditorData.EditorStage
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The crosshair of the drawing tools (AppGraph.crosshairDrawingToolPresenter). While a horizontal
 * line is placed, only the vertical crosshair line shows and the point is the crosshair icon, then an oval
 * in the tool's colour; an idle drawing being edited hides the crosshair and lets annotations take
 * touches; dragging it shows the lines again without the creation point.
 */
@RunWith(AppHostRunner::class)
class CrosshairDrawingToolPresenterTest {

    @Test
    fun theCrosshairFollowsTheEditorStage() = runBlocking {
        val graph = (MainComponentProvider.requireValue() as TradingComponent).graph
        val store = graph.drawingToolEditorStore
        val presenter = graph.crosshairDrawingToolPresenter
        val line = graph.drawingToolFactory.createTool(LineKind.HorizontalLine)

        store.setDrawingToolEditorData(DrawingToolEditorData(1, EditMode.CREATION, EditorStage.AddPoint1, line))
        val placing = presenter.modifierFlow.first()
        assertTrue(placing.isEnabled)
        assertFalse(placing.isHorizontalLineVisible)
        assertTrue(placing.isVerticalLineVisible)
        assertFalse(placing.isAnnotationTouchesAllowed)
        assertTrue(placing.crosshairPointVO.isVisible)
        assertEquals(R.drawable.ic_crosshair, placing.crosshairPointVO.imageRes)

        store.setDrawingToolEditorData(DrawingToolEditorData(1, EditMode.CREATION, EditorStage.AddPoint2, line))
        val second = presenter.modifierFlow.first()
        assertEquals(R.drawable.background_oval, second.crosshairPointVO.imageRes)
        assertEquals(second.color, second.crosshairPointVO.imageColor)

        store.setDrawingToolEditorData(DrawingToolEditorData(1, EditMode.EDITING, EditorStage.Inactivity, line))
        val idle = presenter.modifierFlow.first()
        assertFalse(idle.isEnabled)
        assertTrue(idle.isAnnotationTouchesAllowed)

        store.setDrawingToolEditorData(DrawingToolEditorData(1, EditMode.EDITING, EditorStage.Dragging, line))
        val dragging = presenter.modifierFlow.first()
        assertTrue(dragging.isEnabled)
        assertFalse(dragging.crosshairPointVO.isVisible)
        store.clearEditorData()
    }
}
