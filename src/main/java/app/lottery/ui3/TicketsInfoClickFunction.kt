package app.lottery.ui3

import app.flow2.LotteryViewModel

/**
 * Tickets Info Click Function.
 * 
 * This class converts Kotlin's functional type `(Int) -> Unit` into an object.
 */
internal class TicketsInfoClickFunction(
    private val receiver: LotteryViewModel
) : (Int) -> Unit {
    /**
     * The Int is forwarded unchanged; this wrapper does no range check.
     */
    override fun invoke(p1: Int) = receiver.onTicketsInfoClick(p1)
}
