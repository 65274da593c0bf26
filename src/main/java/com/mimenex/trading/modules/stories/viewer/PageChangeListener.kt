/*
 * Ties ViewPager2 paging to story playback. Progress pauses while a drag is under way and resumes
 * when scrolling settles. Only page selections reached by dragging are reported to the fragment as
 * manual advances.
 */
package com.mimenex.trading.modules.stories.viewer

import androidx.viewpager2.widget.ViewPager2
import galbeTia.StoryAdvanceMode

class PageChangeListener(private val fragment: StoriesFragment) :
    ViewPager2.OnPageChangeCallback() {
    private var lastPosition = -1
    private var dragging = false

    // Direction label relative to the previously selected page.
    private fun directionFor(position: Int) =
        if (position > lastPosition) "next_post" else "previous_post"

    override fun onPageScrollStateChanged(state: Int) {
        when (state) {
            ViewPager2.SCROLL_STATE_DRAGGING -> dragging = true
            ViewPager2.SCROLL_STATE_IDLE -> dragging = false
        }
        when (state) {
            ViewPager2.SCROLL_STATE_IDLE -> fragment.resumeProgress()
            ViewPager2.SCROLL_STATE_DRAGGING -> fragment.pauseProgress()
        }
    }

    /**
     * The direction is computed before lastPosition is updated. For example, going from page 2 to
     * 3 gives "next_post". Selections made while no drag is active only update lastPosition.
     */
    override fun onPageSelected(position: Int) {
        if (dragging) {
            fragment.advance(StoryAdvanceMode.MANUAL, directionFor(position))
        }
        lastPosition = position
    }
}
