package com.mimenex.trading.modules.stories.viewer

import androidx.core.view.WindowInsetsCompat
import kotlinx.coroutines.flow.FlowCollector

// Forwards each emitted insets value to the fragment's onApplyWindowInsets.
internal class InsetsAdapter(private val fragment: StoriesFragment) :
    FlowCollector<WindowInsetsCompat> {
    /**
     * Keeps a reference to the fragment for as long as this collector is held, and forwards every
     * value without filtering.
     */
    override suspend fun emit(value: WindowInsetsCompat) {
        fragment.onApplyWindowInsets(value)
    }
}
