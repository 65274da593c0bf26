/*
 * Tests DrawingToolsRepository over a DrawingSettingsController, with an in-memory DataStore in
 * place of the file one. The fake store keeps its value in a MutableStateFlow: updateData applies
 * the transform to the current value and stores the result, and data emits each new value. The
 * controller runs on a Default-dispatcher scope that is cancelled after each test. Checks go
 * through assertDrawings, which waits for an asset's flow to reach the expected list rather than
 * reading it once.
 */
package com.mimenex.trading.modules.trading.drawing.settings

import android.app.Application
import androidx.datastore.core.DataStore
import app.chart.annotation2.Annotation2
import app.chart.annotation2.ChartPoint
import app.chart.annotation2.HorizontalLineDrawingTool
import app.chart.annotation2.LineDrawingToolStyle
import app.chart.annotation2.StrokeStyle
import app.chart.annotation2.TrendLineDrawingTool
import app.chart.annotation2.VerticalLineDrawingTool
import app.drawing.tools2.DrawingToolEditorData
import app.drawing.tools2.DrawingToolEditorStore
import app.drawing.tools2.DrawingToolSync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Drawings are stored per asset in the settings DataStore and read back as chart tools. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawingToolsRepositoryTest {

    /**
     * data is the state flow itself, so every updateData result is emitted to readers of
     * drawingsFor.
     */
    private val store = object : DataStore<DrawingToolsSettings> {
        val state = MutableStateFlow(DrawingToolsSettings.getDefaultInstance())
        override val data = state
        override suspend fun updateData(transform: suspend (DrawingToolsSettings) -> DrawingToolsSettings) =
            transform(state.value).also { state.value = it }
    }
    /**
     * The controller's coroutines run here; tearDown cancels them so none outlive the test.
     */
    private val scope = CoroutineScope(Dispatchers.Default)
    private val controller = DrawingSettingsController(scope, DrawingSettingsMapper(), store)
    private val repository = DrawingToolsRepository(controller)

    private val dashed = LineDrawingToolStyle(0xFF00FF00.toInt(), 2f, StrokeStyle.Dashed(4f, 2f))
    private val solid = LineDrawingToolStyle(0xFFFF0000.toInt(), 1f, StrokeStyle.Solid)

    @After
    fun tearDown() = scope.cancel()

    /** Waits until the asset's stored drawings are the expected ones (fails by timeout otherwise). */
    private fun assertDrawings(assetId: Int, expected: List<Annotation2>) = runBlocking {
        // first suspends until the list equals the expected one. withTimeout throws after 5000 ms
        // if it never does, so a wrong list fails instead of hanging.
        assertEquals(expected, withTimeout(5_000) { repository.drawingsFor(assetId).first { it == expected } })
    }

    @Test
    fun drawingsAreSavedPerAssetAndReadBackAsTheSameTools() = runBlocking {
        // A trend line has two chart points; horizontal and vertical lines have one.
        val trend = TrendLineDrawingTool(1, 100, dashed, ChartPoint(60_000, 1.5), ChartPoint(120_000, 1.75))
        val horizontal = HorizontalLineDrawingTool(2, 200, solid, ChartPoint(60_000, 1.25))
        val vertical = VerticalLineDrawingTool(3, 300, solid, ChartPoint(180_000, 0.0))
        repository.add(7, trend)
        repository.add(7, horizontal)
        // Asset 8 gets only the vertical line; drawings of asset 7 must not appear there.
        repository.add(8, vertical)

        // Vertical lines come first, then horizontal, then trend lines.
        assertDrawings(7, listOf(horizontal, trend))
        // Each asset reads back only its own drawings.
        assertDrawings(8, listOf(vertical))

        // Same id 2, with a new time and price: update replaces the stored line with that id
        // instead of adding one.
        val moved = horizontal.copy(timeUpdated = 400, chartPoint = ChartPoint(60_000, 2.0))
        repository.update(7, moved)
        assertDrawings(7, listOf(moved, trend))
        // find looks a drawing up by asset and id, and returns the updated line.
        assertEquals(moved, repository.find(7, 2))
    }

    @Test
    fun removingAndClearingTouchOnlyTheGivenAsset() = runBlocking {
        val trend = TrendLineDrawingTool(1, 100, dashed, ChartPoint(0, 1.0), ChartPoint(60_000, 2.0))
        val other = HorizontalLineDrawingTool(5, 100, solid, ChartPoint(0, 3.0))
        repository.add(7, trend)
        repository.add(7, other)
        // The same line object is stored for asset 9 as well, so later changes to 7 can be checked
        // against it.
        repository.add(9, other)
        assertDrawings(7, listOf(other, trend))

        // Only the trend line goes; the horizontal line with id 5 stays on asset 7.
        repository.remove(7, trend)
        assertDrawings(7, listOf(other))

        // clear empties asset 7 alone, after which find for id 5 there gives null.
        repository.clear(7)
        assertDrawings(7, emptyList())
        assertNull(repository.find(7, 5))
        // Asset 9's copy of id 5 is untouched.
        assertDrawings(9, listOf(other))
    }

    @Test
    fun savingADrawingAgainReplacesItInsteadOfAddingACopy() = runBlocking {
        val line = VerticalLineDrawingTool(4, 100, solid, ChartPoint(0, 0.0))
        repository.saveDrawingTool(3, line)
        val moved = line.copy(timeUpdated = 200, chartPoint = ChartPoint(60_000, 0.0))
        // Saved again with the same id 4, the line replaces the stored one, so one drawing
        // remains.
        repository.saveDrawingTool(3, moved)
        assertDrawings(3, listOf(moved))
    }

    @Test
    fun deletingTheDrawingOpenInTheEditorRemovesIt() = runBlocking {
        val line = HorizontalLineDrawingTool(6, 100, solid, ChartPoint(0, 1.0))
        repository.add(7, line)
        // The editor holds the line of asset 7 in editing mode, as when its panel is open.
        val editor = DrawingToolEditorStore()
        editor.setDrawingToolEditorData(
            DrawingToolEditorData(7, DrawingToolEditorData.EditMode.EDITING, DrawingToolEditorData.EditorStage.Inactivity, line)
        )
        // the editor panel's delete button
        assertEquals(Annotation2.LineKind.HorizontalLine, DrawingToolSync(editor, repository).removeCurrentToolAndGetType())
        assertDrawings(7, emptyList())
        // The editor is also cleared, so no deleted line stays open in it.
        assertNull(editor.drawingToolEditorData)
    }
}
