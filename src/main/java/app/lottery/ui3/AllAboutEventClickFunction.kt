package app.lottery.ui3

import app.flow2.LotteryViewModel

/** Forwards all-about-event button clicks to the view model. */
internal class AllAboutEventClickFunction(
    private val receiver: LotteryViewModel,
) : () -> Unit {
    /**
     * Holds no state, so every invocation reaches the view model without debounce.
     */
    override fun invoke() {
        receiver.onAllAboutEventButtonClick()
    }
}
