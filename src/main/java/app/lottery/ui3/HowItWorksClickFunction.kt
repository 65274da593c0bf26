package app.lottery.ui3

import app.flow2.LotteryViewModel

/**
 * Callback for how-it-works button clicks.
 *
 * Forwards the click to the view model.
 */
internal class HowItWorksClickFunction(
    private val receiver: LotteryViewModel,
) : () -> Unit {
    /**
     * Holds no state, so every invocation reaches the view model without debounce.
     */
    override fun invoke() {
        receiver.onHowItWorksButtonClick()
    }
}
