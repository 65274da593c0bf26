/*
 * Callback that hands each progress value unchanged to the presenter's setProgress.
 */
package com.mimenex.trading.modules.obrivex.hallOfFame.screen

internal class UiAnimationStateFunction(private val receiver: HallOfFamePresenter) : (Float) -> Unit {
    override fun invoke(progress: Float) {
        receiver.setProgress(progress)
    }
}
