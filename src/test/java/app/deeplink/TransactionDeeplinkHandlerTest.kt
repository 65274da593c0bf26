/*
 * Runs the "transactions" entry of AppGraph.deeplinkScenarios with the given link parameters and
 * checks the navigation it records. handle connects the API services from the endpoint config and
 * installs a RecordingRouter that enables every tab. It then starts the scenario on an unconfined
 * coroutine and pumps ServerRule.runUntil for up to 15 s before returning the log.
 */
package app.deeplink

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.navigation.FragmentScreen
import app.navigation.TabType
import app.tabs.TabRouter
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.ParsedLink
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * Transaction detail: the "transactions" deep link of the app's scenario map opens the transaction;
 * when it can't be loaded (server unreachable), or the link names none, the balance opens on the account tab.
 */
@RunWith(AppHostRunner::class)
class TransactionDeeplinkHandlerTest {

    /**
     * awaitTab records nothing here, so a log holds only tab switches and pushed or rooted
     * screens.
     */
    private class RecordingRouter : TabRouter {
        val calls = mutableListOf<String>()
        override suspend fun awaitTab(tab: TabType) {}
        override fun onTabDeselected(tab: TabType) { calls += "tab:$tab" }
        override fun showScreen(screen: FragmentScreen) { calls += "push:${screen.javaClass.simpleName}" }
        override fun removeScreen(screen: FragmentScreen) { calls += "root:${screen.javaClass.simpleName}" }
        override fun clearBackStack() {}
        override fun isTabEnabled(tab: TabType) = true
    }

    private fun handle(parameters: Map<String, String>): List<String> {
        val root = MainComponentProvider.requireValue() as TradingComponent
        root.apiServices.initApiServices(root.endpointProvider.createApiConfig())
        val router = RecordingRouter()
        root.graph.tabNavigator.setManipulator(router)
        // getValue throws if the key is missing, and the cast fails if another handler type sits
        // under this key.
        val scenario = root.graph.deeplinkScenarios.getValue("transactions") as TransactionDeeplinkHandler

        val link = ParsedLink(listOf("transactions"), parameters, "mimenex://transactions", "push")
        var done = false
        CoroutineScope(Dispatchers.Unconfined).launch { scenario.handle(link); done = true }
        ServerRule.runUntil(15_000) { done }
        return router.calls
    }

    @Test
    fun aTransactionThatCannotBeLoadedFallsBackToTheBalance() {
        // With an id but no reachable server, the expected log is the same two calls as for a link
        // without an id.
        assertEquals(listOf("tab:ACCOUNT", "root:BalanceScreenTab"), handle(mapOf("id" to "42")))
    }

    @Test
    fun aLinkWithoutAnIdOpensTheBalance() {
        assertEquals(listOf("tab:ACCOUNT", "root:BalanceScreenTab"), handle(emptyMap()))
    }
}
