package app.lottery.ui3

import app.lottery.ui.LotteryScreenMapper

/**
 * Progress label mapping function.
 *
 * Maps two values to a progress label via the screen mapper.
 */
internal class MapProgressLabelFunction(
    private val receiver: LotteryScreenMapper,
) : (Long, Long) -> String {
    /**
     * Argument order is kept: p1 and p2 reach mapProgressLabel in the same positions.
     */
    override fun invoke(p1: Long, p2: Long): String =
        receiver.formatTurnover(p1, p2)
}
