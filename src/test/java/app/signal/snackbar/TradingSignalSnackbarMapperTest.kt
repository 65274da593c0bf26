/*
 * Checks TradingSignalSnackbarMapper with a clock frozen at a fixed millisecond value, so signal
 * times are given as offsets from it and the countdown is predictable. The expected labels, icons
 * and colours are read from the app's own resources, so the test follows any change to those
 * values.
 */
package app.signal.snackbar

import android.app.Application
import androidx.core.content.ContextCompat
import app.core2.ServerTimeProvider
import app.core2.SystemTimeProvider
import app.datetime.AndroidDateFormatter
import com.mimenex.trading.R
import com.mimenex.trading.data.types.Signal
import com.mimenex.trading.data.types.Trend
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TradingSignalSnackbarMapperTest {

    private val context = RuntimeEnvironment.getApplication()
    private val now = 1_700_000_000_000L
    /**
     * The overridden currentTimeMillis pins the system time that the ServerTimeProvider below is
     * built on.
     */
    private val clock = object : SystemTimeProvider() {
        override fun currentTimeMillis() = now
    }
    private val mapper = TradingSignalSnackbarMapper(context, ServerTimeProvider(clock), AndroidDateFormatter(context))

    /**
     * The signal's first date is msLeft from now and the second is one minute later; the timer
     * counts down to the first.
     */
    private fun signal(trend: Trend, msLeft: Long) =
        Signal("s1", "EURUSD", trend, Date(now + msLeft), Date(now + msLeft + 60_000))

    @Test
    fun aNewSignalShowsItsDirectionAndTheTimeLeftToUseIt() {
        // 125000 ms is 125 seconds, that is 2 minutes and 5 seconds, shown as 02:05.
        assertEquals(
            TradingSignalSnackbarVO(
                isVisible = true,
                trendLabel = context.getString(R.string.signals_open_trade_up),
                timer = "02:05",
                trendIconRes = R.drawable.ic_trade_up_filled_20,
                trendColor = ContextCompat.getColor(context, R.color.textPositive),
            ),
            mapper.mapToSnackbarVO(signal(Trend.CALL, 125_000)),
        )
    }

    @Test
    fun aDownSignalIsRedAndAPassedOneShowsNoTimeLeft() {
        // The first date is 5 seconds in the past, so the remaining time is negative, and the
        // mapper shows it as 00:00 rather than as a negative time.
        val vo = mapper.mapToSnackbarVO(signal(Trend.PUT, -5_000))

        assertEquals(context.getString(R.string.signals_open_trade_down), vo.trendLabel)
        assertEquals(ContextCompat.getColor(context, R.color.textNegative), vo.trendColor)
        assertEquals(R.drawable.ic_trade_down_filled_20, vo.trendIconRes)
        assertEquals("00:00", vo.timer)
    }
}
