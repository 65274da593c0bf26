package app.chart.annotations

import android.os.Looper
import app.chart.drt.SheetController
import com.ixvevio.charting.visuals.annotations.TextAnnotation
import com.mimenex.trading.AppHostRunner
import java.time.Duration
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The result markers over the DRT chart surface (its AnnotationsController): the price labels settle on the
 * result's high and low rates at its precision; a deal shows its win/loss arrows, a bare range takes them off the
 * surface, and the next deal brings them back.
 */
@RunWith(AppHostRunner::class)
class AnnotationsControllerTest {

    private fun settle() = repeat(30) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }

    @Test
    fun labelsFollowTheRatesAndArrowsOnlyMarkDeals() {
        val surface = SheetController(RuntimeEnvironment.getApplication(), 0.0, 0.0)
        val labels = { surface.annotations.filterIsInstance<TextAnnotation>().map { it.text.toString() }.toSet() }
        val arrows = { surface.annotations.count { it is DrtTriangleAnnotation } }

        surface.drawExpirationLine(TradeResult.Deal(1.2345, 1.23, 4, Date(0), Date(60_000), 0.5f, true))
        settle()
        assertEquals(setOf("1.2345", "1.2300"), labels())
        assertEquals(2, arrows())

        surface.drawExpirationLine(TradeResult.Range(1.5, 1.25, 2))
        settle()
        assertEquals(setOf("1.50", "1.25"), labels())
        assertEquals(0, arrows())

        surface.drawExpirationLine(TradeResult.Deal(1.5, 1.25, 2, Date(0), Date(60_000), 1f, false))
        assertEquals(2, arrows())
    }
}
