/*
 * Drives the dashboard's real-balance item against a local MockWebServer that answers only the
 * accounts read path, with one demo and one real account. The server address is put into the
 * mimenex.server system property in @BeforeClass, before the app host builds its REST clients, and
 * the earlier value is restored afterwards. The test replaces the tab navigator's router with a
 * recorder, then sets up config and cookies and signs in. It creates the item from the assisted
 * factory map, loads the accounts and waits for the real balance. Finally it clicks the action and
 * checks that exactly one balance screen was shown.
 */
package app.session.inject

import app.balance.ui.BalanceScreenTab
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import app.navigation.FragmentScreen
import app.navigation.TabType
import app.tabs.TabRouter
import com.mimenex.trading.AppHostRunner
import java.net.InetAddress
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The real-balance item of the dashboard (view model from the app's assisted factory) shows the real
 * account's balance as the accounts load from the bank API, and its action opens the balance screen in the tab.
 */
@RunWith(AppHostRunner::class)
class RealBalanceMenuItemViewModelTest {

    companion object {
        /**
         * A single server serves the whole class and is shut down in stopServer.
         */
        private val server = MockWebServer()
        /**
         * Holds the property's value from before the class, so that stopServer can put it back, or
         * clear the property if it was unset.
         */
        private var serverSetting: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                // Any path other than /v1/read gets a 404 with an error body, so any other request
                // the app makes fails quickly instead of waiting.
                override fun dispatch(request: RecordedRequest) =
                    if (request.requestUrl!!.encodedPath.endsWith("/v1/read")) MockResponse().setBody(
                        """{"success":true,"data":[
                          {"balance":1000000,"currency":"USD","account_type":"demo","balance_version":3,"relation":null},
                          {"balance":2550,"currency":"USD","account_type":"real","balance_version":7,"relation":null}]}"""
                    ) else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            // Port 0 lets the system choose a free port; server.url then gives the real address.
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            // The address is stored without its trailing slash.
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            val setting = serverSetting
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    /**
     * The condition is checked again after runUntil, so a timeout fails with the label of the step
     * that did not finish.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun theItemShowsTheLoadedRealBalanceAndOpensTheBalanceScreen() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        var failure: Throwable? = null
        // Unconfined runs each launched block on the calling thread until its first suspension.
        // The handler keeps any uncaught failure so it can be rethrown as an AssertionError after
        // the waits.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        val shown = mutableListOf<FragmentScreen>()
        // The recorder stands in for real tab navigation: awaitTab returns at once, every tab
        // counts as enabled, and each screen passed to showScreen is collected.
        root.graph.tabNavigator.setManipulator(object : TabRouter {
            override suspend fun awaitTab(tab: TabType) = Unit
            override fun onTabDeselected(tab: TabType) = Unit
            override fun showScreen(screen: FragmentScreen) { shown += screen }
            override fun removeScreen(screen: FragmentScreen) = Unit
            override fun clearBackStack() = Unit
            override fun isTabEnabled(tab: TabType) = true
        })
        try {
            val setup = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            waitFor("setup") { setup.isCompleted }
            failure?.let { throw AssertionError(it) }
            root.tokenManager.saveToken("session-token")
            // getValue throws if the factory is not registered in the map, so a missing binding
            // fails here and not later.
            val factory = root.viewModelFactoryHolder.assistedFactoryMap
                .getValue(RealBalanceMenuItemViewModel.Factory::class.java) as RealBalanceMenuItemViewModel.Factory
            val item = factory.create("dashboard")
            // the item's screen collects its state, which starts the balance observation
            scope.launch { item.container.stateFlow.collect {} }

            // Accounts are loaded only after the collector has started, so the item is already
            // observing when the balances arrive.
            val load = scope.launch { root.accountManager.loadAccounts() }
            waitFor("accounts") { load.isCompleted }
            failure?.let { throw AssertionError(it) }
            // 2550 is the real account's balance in the server body; a state showing the demo
            // account's 1000000 would never satisfy this wait.
            waitFor("balance") { item.container.stateFlow.value.balance == 2550L }

            item.onActionClicked()
            // Exactly one screen is expected, so a single click must not show the balance screen
            // twice.
            assertEquals(1, shown.size)
            assertTrue(shown.single() is BalanceScreenTab)
        } finally {
            // Clearing the manipulator and cancelling the scope in finally keep the recorder and
            // the state collector from outliving the test, even when an assertion fails.
            root.graph.tabNavigator.clearManipulator()
            scope.cancel()
        }
    }
}
