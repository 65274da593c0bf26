package timer

/**
 * The countdown of a running timed deal: [ratio] of its time still left (1 at the start, 0 at the
 * end), its whole [timerDuration] and the [remainedDuration], both in milliseconds.
 */
data class TradeTimer(
    val ratio: Float,
    val timerDuration: Long,
    val remainedDuration: Long,
)
