package com.mimenex.trading.modules.obrivex.hallOfFame.screen

import androidx.viewpager2.widget.ViewPager2

// Forwards page selection of the pager to the fragment.
class PageChangeCallback internal constructor(
    private val fragment: HallOfFameFragment
) : ViewPager2.OnPageChangeCallback() {
    /**
     * Only selection is forwarded. Scroll callbacks keep the default empty handlers.
     */
    override fun onPageSelected(position: Int) {
        fragment.handlePageSelected(position)
    }
}
