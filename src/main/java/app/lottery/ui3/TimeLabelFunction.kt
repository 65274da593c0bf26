package app.lottery.ui3

import app.lottery.ui.LotteryScreenMapper

/** Maps a time value into a label via the screen mapper. */
internal class TimeLabelFunction(
    private val receiver: LotteryScreenMapper,
) : (Long) -> String {
    /**
     * The Long reaches mapTime unchanged; the mapper decides how it is formatted.
     */
    override fun invoke(p1: Long): String = receiver.formatTime(p1)
}
