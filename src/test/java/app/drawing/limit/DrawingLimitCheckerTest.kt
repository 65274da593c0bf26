/*
 * Builds a DrawingToolsRepository over an in-memory DataStore and a DrawingLimitChecker over that
 * repository. The tests add horizontal lines per asset and wait for the checker's flow to report
 * the expected limit state. The controller runs on a Default-dispatcher scope that is cancelled
 * after each test.
 */
package app.drawing.limit

import androidx.datastore.core.DataStore
import app.chart.annotation2.ChartPoint
import app.chart.annotation2.HorizontalLineDrawingTool
import app.chart.annotation2.LineDrawingToolStyle
import app.chart.annotation2.StrokeStyle
import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsController
import com.mimenex.trading.modules.trading.drawing.settings.DrawingSettingsMapper
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsRepository
import com.mimenex.trading.modules.trading.drawing.settings.DrawingToolsSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The drawing-tools picker shows the limit state once an asset holds 20 drawings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawingLimitCheckerTest {

    /**
     * In-memory DataStore: data is a StateFlow of the current settings. updateData applies the
     * transform to the current value and stores the result, with no file behind it.
     */
    private val store = object : DataStore<DrawingToolsSettings> {
        val state = MutableStateFlow(DrawingToolsSettings.getDefaultInstance())
        override val data = state
        override suspend fun updateData(transform: suspend (DrawingToolsSettings) -> DrawingToolsSettings) =
            transform(state.value).also { state.value = it }
    }
    private val scope = CoroutineScope(Dispatchers.Default)
    private val repository = DrawingToolsRepository(DrawingSettingsController(scope, DrawingSettingsMapper(), store))
    private val checker = DrawingLimitChecker(repository)
    private val style = LineDrawingToolStyle(0xFFFF0000.toInt(), 1f, StrokeStyle.Solid)

    @After
    fun tearDown() = scope.cancel()

    private fun addLines(assetId: Int, count: Int) = runBlocking {
        // The first constructor argument runs from 1 to count on each call, so asset 2 reuses the
        // same values as asset 1.
        repeat(count) { repository.add(assetId, HorizontalLineDrawingTool(it + 1L, 0, style, ChartPoint(0, it.toDouble()))) }
    }

    /**
     * first waits for a matching emission rather than the first one, so stale values are skipped
     * while the controller catches up. A mismatch ends only at the 5 s timeout.
     */
    private fun limitReached(assetId: Int, expected: Boolean) = runBlocking {
        // Waits for the expected state (fails by timeout otherwise).
        assertEquals(expected, withTimeout(5_000) { checker.observeLimitReached(assetId).first { it == expected } })
    }

    @Test
    fun limitIsReachedAtTwentyDrawingsOfTheAsset() {
        // 19 lines on asset 1 stay below the limit; 20 lines on asset 2 reach it.
        addLines(1, 19)
        limitReached(1, false)
        addLines(2, 20)
        limitReached(2, true)
        // The other asset's drawings do not count.
        limitReached(1, false)
    }
}
