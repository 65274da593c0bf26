/*
 * Tests NavigationHolderFragment, which keeps a tab's screens in its child fragment manager. The
 * holder is added straight to a bare FragmentActivity, and the fragment shown in its container is
 * identified by tag. Pushes, back presses, opening from the root and reselecting the tab are
 * checked against that child stack. TabFragmentCallbacks are checked to keep a screen for a tab
 * until a holder with that tag is added.
 */
package com.mimenex.trading.modules.navigation.tab

import android.app.Application
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.navigation.FragmentScreen
import app.tabs.TabFragmentCallbacks
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NavigationHolderFragmentTest {

    class ScreenFragment : Fragment()

    private class Screen(private val name: String) : FragmentScreen() {
        override fun createFragment(): Fragment = ScreenFragment()
        override fun getFragmentTag(): String = name
    }

    /**
     * JUnit makes a new instance for each test, so each test gets an activity of its own.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * commitNow attaches the holder at once, so its root screen is in place when this returns;
     * holderTag is the tag that TabFragmentCallbacks match a tab name against.
     */
    private fun holdTab(root: FragmentScreen, holderTag: String = "tab"): NavigationHolderFragment {
        val holder = NavigationHolderFragment.newInstance(root)
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, holder, holderTag)
            .commitNow()
        return holder
    }

    private fun NavigationHolderFragment.topTag(): String? {
        // Child transactions queued by showScreen or a back press are run first; findFragmentById
        // then returns the fragment on top in the container.
        childFragmentManager.executePendingTransactions()
        return childFragmentManager.findFragmentById(com.mimenex.trading.R.id.fragmentContainer)?.tag
    }

    @Test
    fun screensOpenInTheTabAndBackPopsTheTabsStackBeforeLeavingIt() {
        val holder = holdTab(Screen("dashboard"))
        assertEquals("dashboard", holder.topTag())

        holder.showScreen(Screen("balance"))
        holder.showScreen(Screen("history"))
        assertEquals("history", holder.topTag())

        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("balance", holder.topTag())
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("dashboard", holder.topTag())
        assertFalse(activity.isFinishing)

        // With nothing left to pop, back goes past the tab to the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        // isFinishing here shows that back fell through the empty tab stack to the activity's
        // default handling.
        assertTrue(activity.isFinishing)
    }

    @Test
    fun reselectingTheTabOrOpeningFromTheRootDropsThePushedScreens() {
        val holder = holdTab(Screen("trades"))
        holder.showScreen(Screen("deal"))
        holder.showScreen(Screen("chart"))

        holder.showScreenFromRoot(Screen("filters"))
        assertEquals("filters", holder.topTag())
        // A count of 1 shows that "deal" and "chart" were dropped, leaving only the "filters"
        // entry above the root.
        assertEquals(1, holder.childFragmentManager.backStackEntryCount)

        // Reselecting pops everything above the root, so "trades" shows again.
        holder.onTabReselected()
        assertEquals("trades", holder.topTag())
    }

    @Test
    fun aScreenForATabThatIsNotShownYetWaitsUntilItsHolderStarts() {
        val router = TabFragmentCallbacks(activity.supportFragmentManager)
        // Registered recursively (true), so the callbacks also see fragments in child fragment
        // managers.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(router, true)

        // The screen is queued under "later" before any holder exists; once a holder tagged
        // "later" is added, "news" is shown over its own "calendar" root.
        router.showScreen("later", Screen("news"))
        val holder = holdTab(Screen("calendar"), holderTag = "later")

        assertEquals("news", holder.topTag())
    }
}
