package app.lottery.ui3

import app.flow2.LotteryViewModel

/**
 * Rules button click function.
 *
 * Forwards the click to the view model.
 */
internal class RulesButtonClickFunction(
    private val receiver: LotteryViewModel,
) : () -> Unit {
    /**
     * Holds no state, so every invocation reaches the view model without debounce.
     */
    override fun invoke() {
        receiver.onRulesButtonClick()
    }
}
