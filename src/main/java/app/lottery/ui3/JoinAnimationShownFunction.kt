package app.lottery.ui3

import app.flow2.LotteryViewModel

/**
 * Join animation shown function.
 *
 * Notifies the view model that the join animation has been shown.
 */
internal class JoinAnimationShownFunction(
    private val receiver: LotteryViewModel,
) : () -> Unit {
    /**
     * No once-only guard here; each invocation notifies the view model again.
     */
    override fun invoke() {
        receiver.onJoinAnimationShown()
    }
}
