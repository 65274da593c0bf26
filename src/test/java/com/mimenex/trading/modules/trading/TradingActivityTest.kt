package com.mimenex.trading.modules.trading

import com.mimenex.trading.AppHostRunner
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.R
import com.mimenex.trading.modules.EngagementRoom
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The trading shell after sign-in, built through the screen component as the splash opens
 * it: the bottom tabs of the user state, one pager page a tab, the first tab shown.
 */
@RunWith(AppHostRunner::class)
class TradingActivityTest {

    @Test
    fun theShellShowsTheBottomTabsAndTheirPages() = EngagementRoom().use { room ->
        val activity = room.open()
        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertTrue(tabs.tabCount > 0)
        assertEquals(tabs.tabCount, pager.adapter!!.itemCount)
        assertEquals(tabs.selectedTabPosition, pager.currentItem)
    }
}
