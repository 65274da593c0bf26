package app.lottery.ui3

import app.lottery.ui.LotteryUiState
import app.flow2.LotteryViewModel

/**
 * Action button click function.
 *
 * Forwards the clicked button state to the view model.
 */
internal class ActionButtonClickFunction(
    private val receiver: LotteryViewModel,
) : (LotteryUiState.ButtonState) -> Unit {
    /**
     * The tapped ButtonState passes through unchanged, so the view model picks the action.
     */
    override fun invoke(p1: LotteryUiState.ButtonState) {
        receiver.onActionButtonClick(p1)
    }
}
