package com.mimenex.trading.modules.stories.viewer

import androidx.core.view.WindowInsetsCompat
import ss20OrDt6oO55ugHS0k6OfvRf.O6OypAMjaiDP8M0B43mRP1QZtFJs

// Forwards each emitted insets value to the fragment's onApplyWindowInsets.
private class InsetsAdapter(private val fragment: StoriesFragment) :
    O6OypAMjaiDP8M0B43mRP1QZtFJs<WindowInsetsCompat> {
    /**
     * Keeps a reference to the fragment for as long as this collector is held, and forwards every
     * value without filtering.
     */
    override suspend fun BVZqDBHpDcDnJKe1Y1(value: WindowInsetsCompat) {
        InsetsHandler.onApplyWindowInsets(fragment, value)
    }
}
