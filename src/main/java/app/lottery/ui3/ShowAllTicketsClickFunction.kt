package app.lottery.ui3

import app.flow2.LotteryViewModel

/**
 * Callback for show-all-tickets button clicks.
 *
 * Forwards the click to the view model.
 */
internal class ShowAllTicketsClickFunction(
    private val receiver: LotteryViewModel,
) : () -> Unit {
    /**
     * Holds no state, so every invocation forwards one click without deduplication.
     */
    override fun invoke() {
        receiver.onShowAllTicketsButtonClick()
    }
}
