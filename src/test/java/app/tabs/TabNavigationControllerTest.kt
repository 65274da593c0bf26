/*
 * Tests that TabNavigationController passes navigation on to the TabRouter given to
 * setManipulator, and stops once clearManipulator detaches it. RecordingRouter logs each router
 * call as a prefixed string, so a test can compare the exact order of calls. The router must be
 * attached before navigating: after clearManipulator, no call reaches it and canSelectTab is
 * false.
 */
package app.tabs

import androidx.fragment.app.Fragment
import app.navigation.FragmentScreen
import app.navigation.TabType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class TabNavigationControllerTest {

    /**
     * Minimal screen whose tag is the given name, so router logs name the screen.
     */
    private class Screen(private val name: String) : FragmentScreen() {
        override fun createFragment(): Fragment = Fragment()
        override fun getFragmentTag(): String = name
    }

    /** The tab host as the trading screen attaches it: records what navigation asks of it. */
    private class RecordingRouter(private val enabled: Set<TabType>) : TabRouter {
        val calls = mutableListOf<String>()
        override suspend fun awaitTab(tab: TabType) { calls += "await:$tab" }
        /**
         * The tab switch that showScreen asks for arrives here, logged with the "select:" prefix
         * that the expected lists use.
         */
        override fun onTabDeselected(tab: TabType) { calls += "select:$tab" }
        override fun showScreen(screen: FragmentScreen) { calls += "push:${screen.tag}" }
        /**
         * Opening a screen from the tab root reaches the router as removeScreen, so it is logged
         * as "root:".
         */
        override fun removeScreen(screen: FragmentScreen) { calls += "root:${screen.tag}" }
        override fun clearBackStack() { calls += "clear" }
        /**
         * Answers from the constructor set; the controller's canSelectTab reflects it only while
         * this router is attached.
         */
        override fun isTabEnabled(tab: TabType) = tab in enabled
    }

    @Test
    fun showScreenSwitchesToTheTabBeforeOpeningTheScreenFromItsRoot() {
        val router = RecordingRouter(setOf(TabType.ACCOUNT))
        val controller = TabNavigationController().apply { setManipulator(router) }

        // Switches to ACCOUNT first, then opens balance from the root; addScreen then pushes
        // history on top.
        controller.showScreen(Screen("balance"), TabType.ACCOUNT)
        controller.addScreen(Screen("history"))

        assertEquals(listOf("select:ACCOUNT", "root:balance", "push:history"), router.calls)
        assertTrue(controller.canSelectTab(TabType.ACCOUNT))
        // LOTTERY is not in the router's enabled set.
        assertFalse(controller.canSelectTab(TabType.LOTTERY))
    }

    @Test
    fun setScreensOpensTheFirstFromTheRootAndStacksTheRest() {
        val router = RecordingRouter(emptySet())
        val controller = TabNavigationController().apply { setManipulator(router) }

        // With onTab null, no tab switch is logged: only the root open of "a", then pushes of "b"
        // and "c" in list order.
        controller.setScreens(listOf(Screen("a"), Screen("b"), Screen("c")), onTab = null)

        assertEquals(listOf("root:a", "push:b", "push:c"), router.calls)
    }

    @Test
    fun withoutAnAttachedTabHostNavigationDoesNothingAndNoTabIsSelectable() {
        val router = RecordingRouter(setOf(TabType.DASHBOARD))
        val controller = TabNavigationController().apply {
            setManipulator(router)
            // Detached before any navigation happens.
            clearManipulator()
        }

        controller.showScreen(Screen("x"), TabType.DASHBOARD)
        controller.resetScreens()

        assertTrue(router.calls.isEmpty())
        // DASHBOARD is in the router's set, yet without an attached router it is not selectable.
        assertFalse(controller.canSelectTab(TabType.DASHBOARD))
    }
}
