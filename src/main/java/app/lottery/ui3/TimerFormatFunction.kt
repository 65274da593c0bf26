package app.lottery.ui3

import app.datetime.CountdownFormatter

/** Formats a time in milliseconds into a timer label. */
internal class TimerFormatFunction(
    private val receiver: CountdownFormatter,
) : (Long) -> String {
    /**
     * Millis reach the formatter unchanged, with no clamping of negative or zero values.
     */
    override fun invoke(millis: Long): String = receiver.getTimerFormattedTime(millis)
}
