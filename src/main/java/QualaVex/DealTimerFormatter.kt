/*
 * Builds the display state for a running deal's countdown from server time: the remaining
 * percentage drives the progress bar, and the remaining milliseconds become either a short seconds
 * countdown or a formatted time string. createTimerVO calls formatTimerText and getTextSize with
 * the same isFiveSecondsTimer flag, so the text and its size always match.
 */
package QualaVex

import android.content.Context
import com.mimenex.trading.R
import com.mimenex.trading.data.types.deal.BinDeal
import contextutil.getDimension
import app.datetime.DateFormatter
import app.deals2.getRemainingMs
import app.deals2.getRemainingPercent
import app.core2.ServerTimeProvider
import java.util.Date
import java.util.concurrent.TimeUnit

class DealTimerFormatter(
    private val context: Context,
    private val serverTimeProvider: ServerTimeProvider,
    private val dateFormatter: DateFormatter,
) {

    companion object {
        const val TIMER_LENGTH = 8
    }

    private val fiveSecondsTextSize: Float by lazy {
        context.getDimension(R.dimen.text_size_h4)
    }
    private val defaultTextSize: Float by lazy {
        context.getDimension(R.dimen.text_size_caption_2)
    }

    private fun getTextSize(isFiveSecondsTimer: Boolean) = if (isFiveSecondsTimer) {
        fiveSecondsTextSize
    } else {
        defaultTextSize
    }

    // Whole seconds left, rounded up and capped at five.
    private fun toDisplaySeconds(millisUntilFinish: Long): Long {
        // For example, 2300 ms gives 2 + 1 = 3, 0 ms gives 1, and 9000 ms gives 10, which is
        // capped to 5.
        return (TimeUnit.MILLISECONDS.toSeconds(millisUntilFinish) + 1).coerceAtMost(5)
    }

    private fun formatTimerText(deal: BinDeal, isFiveSecondsTimer: Boolean): String {
        // Remaining time is measured against server time, not the device clock.
        val delta = deal.getRemainingMs(serverTimeProvider.getServerTimeMs())
        if (isFiveSecondsTimer) {
            return toDisplaySeconds(millisUntilFinish = delta).toString()
        } else {
            return dateFormatter.formatElapsed(Date(delta))
        }
    }

    fun createTimerVO(deal: BinDeal, isFiveSecondsTimer: Boolean): DealTimerVO {
        val progress = deal.getRemainingPercent(serverTimeProvider.getServerTimeMs())
        // Animation stops once progress reaches 98 or more; for example, 97 animates and 98 does
        // not.
        return DealTimerVO(
            isTimerVisible = true,
            progress = progress,
            isProgressAnimated = progress < 98,
            progressText = formatTimerText(deal, isFiveSecondsTimer),
            textSize = getTextSize(isFiveSecondsTimer)
        )
    }
}
