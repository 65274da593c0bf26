package com.mimenex.trading.modules.stories.story

import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.FlowCollector

// Forwards every collected insets value to the fragment.
internal class WindowInsetsHandler(private val fragment: StoryFragment) : FlowCollector<WindowInsetsCompat> {

    /**
     * Each insets value is applied as soon as the flow emits it.
     */
    override suspend fun emit(value: WindowInsetsCompat) {
        fragment.onApplyWindowInsets(value)
    }

}
