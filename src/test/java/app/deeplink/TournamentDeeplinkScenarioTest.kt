/*
 * Runs the "tournaments" entry of AppGraph.deeplinkScenarios against the configured API and
 * records the navigation calls it makes. handle connects the API services and installs a
 * RecordingRouter that enables only the given tabs. It then launches the scenario on an unconfined
 * coroutine and pumps ServerRule.runUntil until the scenario finishes or 15 s pass.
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
 * Tournament data, deep link: the "tournaments" link of the app's scenario map opens a tournament only
 * when it loads and is not finished; otherwise it falls back to the tournaments tab, or, where that tab is off,
 * to the tournaments menu on the account tab.
 */
@RunWith(AppHostRunner::class)
class TournamentDeeplinkScenarioTest {

    /**
     * Logs each router call as a prefixed string (await:, tab:, push:, root:) followed by the tab
     * or the screen class's simple name. isTabEnabled answers from the given set.
     */
    private class RecordingRouter(private val enabled: Set<TabType>) : TabRouter {
        val calls = mutableListOf<String>()
        override suspend fun awaitTab(tab: TabType) { calls += "await:$tab" }
        override fun onTabDeselected(tab: TabType) { calls += "tab:$tab" }
        override fun showScreen(screen: FragmentScreen) { calls += "push:${screen.javaClass.simpleName}" }
        override fun removeScreen(screen: FragmentScreen) { calls += "root:${screen.javaClass.simpleName}" }
        override fun clearBackStack() {}
        override fun isTabEnabled(tab: TabType) = tab in enabled
    }

    private fun handle(id: String, enabled: Set<TabType>): List<String> {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // The API services are initialised from the endpoint config before the scenario runs, so
        // its loads go to the configured server.
        root.apiServices.initApiServices(root.endpointProvider.createApiConfig())
        val router = RecordingRouter(enabled)
        root.graph.tabNavigator.setManipulator(router)
        val scenario = root.graph.deeplinkScenarios.getValue("tournaments")

        val link = ParsedLink(listOf("tournaments"), mapOf("id" to id), "mimenex://tournaments?id=$id", "push")
        var done = false
        // The scenario runs on the calling thread until its first suspension; done turns true only
        // after handle returns.
        CoroutineScope(Dispatchers.Unconfined).launch { scenario.handle(link); done = true }
        ServerRule.runUntil(15_000) { done }
        return router.calls
    }

    @Test
    fun aTournamentThatCannotBeLoadedIsNotOpenedTheTournamentsTabIs() {
        val calls = handle("77", enabled = setOf(TabType.TOURNAMENTS))
        // Only tab: entries are compared, so await: entries do not affect the result. Id 77 must
        // never push a TournamentCardTab.
        assertEquals(listOf("tab:TOURNAMENTS"), calls.filter { it.startsWith("tab:") })
        assertEquals(emptyList<String>(), calls.filter { it.contains("TournamentCardTab") })
    }

    @Test
    fun withoutTheTournamentsTabTheMenuOpensOnTheAccountTab() {
        // With a non-numeric id and only ACCOUNT enabled, the whole log must be exactly these two
        // calls, so awaitTab is not expected on this path.
        assertEquals(listOf("tab:ACCOUNT", "root:TournamentsMenuTab"), handle("not-a-number", enabled = setOf(TabType.ACCOUNT)))
    }
}
