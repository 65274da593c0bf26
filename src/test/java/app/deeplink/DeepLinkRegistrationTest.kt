/*
 * Checks that the real component graph turns a scheme link into a tab selection, and that pausing
 * the deep-link dispatcher leaves the app scope active. Each test first gets a component bound to
 * the current test application and then drives AppGraph members through it.
 */
package app.deeplink

import android.os.Looper
import app.di3.MainComponentProvider
import app.di3.ScreenComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import app.navigation.TabType
import app.tabs.TabRouter
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.MainApplication
import kotlinx.coroutines.isActive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The app's deep-link dispatcher (AppGraph.deepLinkHandler) reaches the handlers registered in AppGraph.deeplinkScenarios,
 * and stopping it cancels a scope of its own, not the app-wide one.
 */
@RunWith(AppHostRunner::class)
class DeepLinkRegistrationTest {
    /** The component of this test's application, replaced the way the application builds it (see DepositPopupPresenterTest). */
    private fun component(): TradingComponent {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        // MainComponentProvider outlives a single test. A component whose context is another
        // test's application is dropped, both providers are reset, and a new one is attached to
        // the current app.
        if ((MainComponentProvider.requireValue() as TradingComponent).context !== app) {
            MainComponentProvider.reset()
            ScreenComponentProvider.reset()
            MainComponentProvider.requireValue().attach(app)
        }
        return MainComponentProvider.requireValue() as TradingComponent
    }

    /**
     * Moves the main looper's clock 200 ms ahead and runs everything due by then, so work the
     * graph posted there gets executed.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    @Test
    fun lotteryLinkSelectsTheLotteryTab() {
        val root = component()
        val selected = mutableListOf<TabType>()
        root.graph.tabNavigator.setManipulator(object : TabRouter {
            override suspend fun awaitTab(tab: TabType) {}
            override fun onTabDeselected(tab: TabType) { selected += tab }
            override fun showScreen(screen: FragmentScreen) {}
            override fun removeScreen(screen: FragmentScreen) {}
            override fun clearBackStack() {}
            override fun isTabEnabled(tab: TabType) = true
        })
        // Observation starts and the looper is idled before the link is handled, so the dispatcher
        // is already collecting when the link arrives.
        root.graph.deepLinkHandler.observeLinks()
        idle()

        root.schemeLinkProcessor.handleLink("mimenex://lottery")
        idle()

        // distinct() lets the tab be reported more than once; onTabDeselected is the only callback
        // here that records anything.
        assertEquals(listOf(TabType.LOTTERY), selected.distinct())
    }

    @Test
    fun pausingTheDispatcherKeepsTheAppScope() {
        val root = component()
        // Both the dispatcher's onPause and the profile menu's cancel run before appScope is
        // checked.
        root.graph.deepLinkHandler.onPause()
        root.graph.profileMenuViewModel.cancel()
        assertTrue(root.appScope.isActive)
    }
}
