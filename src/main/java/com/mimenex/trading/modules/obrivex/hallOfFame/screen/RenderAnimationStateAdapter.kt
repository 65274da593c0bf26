package com.mimenex.trading.modules.obrivex.hallOfFame.screen

import kotlinx.coroutines.flow.FlowCollector

// Renders every collected animation state on the fragment.
internal class RenderAnimationStateAdapter(
    private val fragment: HallOfFameFragment
) : FlowCollector<HallOfFameFragment.AnimationState> {
    /**
     * Runs in the collecting coroutine, so states are rendered in emission order.
     */
    override suspend fun emit(value: HallOfFameFragment.AnimationState) {
        fragment.renderAnimationState(value)
    }
}
