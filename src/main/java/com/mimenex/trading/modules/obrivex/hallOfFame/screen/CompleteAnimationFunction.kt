/*
 * Zero-argument callback that resets the presenter's animation each time it is invoked.
 */
package com.mimenex.trading.modules.obrivex.hallOfFame.screen

internal class CompleteAnimationFunction(private val receiver: HallOfFamePresenter) : () -> Unit {
    override fun invoke() {
        receiver.resetAnimation()
    }
}
