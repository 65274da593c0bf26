/*
 * Turns a remaining time in milliseconds into a two-unit countdown string, such as days and hours.
 * The unit labels come from string resources when the object is built. Negative input is clamped
 * to zero and truncated to whole seconds. DateUtils2.splitDuration then splits it into DateParts,
 * and formatDelta picks the pair of units that starts at the largest nonzero one. Every public
 * name forwards to formatRemaining.
 */
package app.datetime

import android.content.Context
import com.mimenex.trading.R
import java.util.concurrent.TimeUnit

class CountdownFormatter(context: Context) {

    /**
     * Labels are read once here, so a locale change after construction is not reflected.
     */
    private val dayUnit = context.getString(R.string.d)
    private val hourUnit = context.getString(R.string.h)
    private val minuteUnit = context.getString(R.string.m)
    private val secondUnit = context.getString(R.string.s)

    private fun toTimerDelta(millis: Long): DateParts {
        // toSeconds truncates, so 1999 ms counts as 1 s.
        return DateUtils2.splitDuration(TimeUnit.MILLISECONDS.toSeconds(millis))
    }

    /**
     * With days 1 and hours 3, the result is "01", the day label, a space, "03" and the hour
     * label. When all parts are zero, the last branch gives minutes and seconds as "00". %02d only
     * pads, so a count of 120 still prints as 120.
     */
    private fun formatDelta(timerDelta: DateParts): String {
        if (timerDelta.days > 0) {
            return String.format("%02d%s %02d%s", timerDelta.days, dayUnit, timerDelta.hours, hourUnit)
        } else if (timerDelta.hours > 0) {
            return String.format("%02d%s %02d%s", timerDelta.hours, hourUnit, timerDelta.minutes, minuteUnit)
        } else {
            return String.format("%02d%s %02d%s", timerDelta.minutes, minuteUnit, timerDelta.seconds, secondUnit)
        }
    }

    fun formatRemaining(timerTime: Long): String {
        // Clamping means an expired timer shows zero minutes and seconds rather than negative
        // values.
        return formatDelta(toTimerDelta(Math.max(timerTime, 0)))
    }

    // Callers across the app read the same countdown under these names.
    fun format(timerTime: Long): String = formatRemaining(timerTime)

    fun format3(timerTime: Long): String = formatRemaining(timerTime)

    fun formatCountdown(timerTime: Long): String = formatRemaining(timerTime)

    fun formatRemainingTime(timerTime: Long): String = formatRemaining(timerTime)

    fun formatTimer(timerTime: Long): String = formatRemaining(timerTime)

    fun getTimerFormattedTime(timerTime: Long): String = formatRemaining(timerTime)

    companion object
}
