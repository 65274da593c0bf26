/*
 * Checks the timer that a deal's card shows, driven by a fake clock whose time is the `now` field.
 * A turbo deal counts down as minutes and seconds with an animated progress bar. The five-second
 * (blitz) timer shows whole seconds, rounded up and capped at five, while its progress still
 * follows the deal's full remaining time.
 */
package QualaVex

import DorlaTor.OptionType
import android.app.Application
import app.core2.ServerTimeProvider
import app.core2.SystemTimeProvider
import app.datetime.AndroidDateFormatter
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.DealStatus
import com.mimenex.trading.data.types.deal.TradingType
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DealTimerFormatterTest {

    /**
     * The fake clock reading in milliseconds; each test sets it before it builds a timer.
     */
    private var now = 0L
    private val serverTime = ServerTimeProvider(object : SystemTimeProvider() {
        override fun currentTimeMillis() = now
    })
    private val context = RuntimeEnvironment.getApplication()
    private val formatter = DealTimerFormatter(context, serverTime, AndroidDateFormatter(context))

    /**
     * A deal opened at time 0 that finishes after `durationMs`, so the remaining time is
     * `durationMs - now`.
     */
    private fun deal(durationMs: Long) = BinDeal(
        uuid = "d1", assetRic = "EURUSD", assetName = "EUR/USD", amount = 100, dealStatus = DealStatus.OPEN,
        dealType = "real", createdAt = Date(0), openQuoteCreatedAt = Date(0), finishedAt = Date(durationMs),
        tradingType = TradingType.BIN, dealRate = 1.1, id = "1", trend = Trend.CALL, openRate = 1.1,
        payment = 185, paymentRate = 85, optionType = OptionType.TURBO, win = 0,
    )

    @Test
    fun aTurboDealCountsDownInMinutesAndSeconds() {
        now = 55_000

        val timer = formatter.createTimerVO(deal(durationMs = 180_000), isFiveSecondsTimer = false)

        // 180 000 − 55 000 = 125 000 ms left, which is 2 minutes 5 seconds.
        assertEquals("02:05", timer.progressText)
        // 125 of 180 seconds are left, about 69.4 percent, shown as 69.
        assertEquals(69, timer.progress)
        assertTrue(timer.isProgressAnimated)
        assertEquals(context.resources.getDimension(com.mimenex.trading.R.dimen.text_size_caption_2), timer.textSize)
    }

    @Test
    fun theBlitzTimerShowsWholeSecondsRoundedUpAndNeverMoreThanFive() {
        // 4 300 ms are left, and rounding up gives 5.
        now = 55_700
        assertEquals("5", formatter.createTimerVO(deal(durationMs = 60_000), isFiveSecondsTimer = true).progressText)

        // A single millisecond left still shows as 1, not 0.
        now = 59_999
        assertEquals("1", formatter.createTimerVO(deal(durationMs = 60_000), isFiveSecondsTimer = true).progressText)

        // 50 000 ms are left, so the text is capped at "5" while progress keeps the true share: 50
        // of 60 seconds, about 83 percent.
        now = 10_000
        val early = formatter.createTimerVO(deal(durationMs = 60_000), isFiveSecondsTimer = true)
        assertEquals("5", early.progressText)
        assertEquals(83, early.progress)
    }
}
