package app.lottery.ui3

import app.flow2.LotteryViewModel

/** Provides the current time in milliseconds to timer widgets. */
internal class CurrentTimeMsFunction(
    private val receiver: LotteryViewModel,
) : () -> Long {
    /**
     * Reads the view model's clock on every call; nothing is cached here.
     */
    override fun invoke(): Long = receiver.getCurrentTimeMs()
}
