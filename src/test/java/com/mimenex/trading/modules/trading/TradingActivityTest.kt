package com.mimenex.trading.modules.trading

import com.mimenex.trading.AppHostRunner
import android.os.Looper
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.mimenex.trading.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 8: the trading shell after sign-in, built through the screen component as the splash opens
 * it: the bottom tabs of the user state, one pager page a tab, the first tab shown.
 */
@RunWith(AppHostRunner::class)
class TradingActivityTest {

    @Test
    fun theShellShowsTheBottomTabsAndTheirPages() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // before it opens the shell, the splash fetches the remote config and sets up the server's services
        val root = MainComponentProvider.requireValue() as TradingComponent
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        val controller = Robolectric.buildActivity(TradingActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()

        val tabs = activity.findViewById<TabLayout>(R.id.tabLayout)
        val pager = activity.findViewById<ViewPager2>(R.id.viewPager)
        assertTrue(tabs.tabCount > 0)
        assertEquals(tabs.tabCount, pager.adapter!!.itemCount)
        assertEquals(tabs.selectedTabPosition, pager.currentItem)
        controller.pause().stop().destroy()
    }
}
