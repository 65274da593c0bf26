/*
 * Checks, through the app's component graph, that the active-bonus list shows a deposit bonus and
 * its wagering progress as served by a MockWebServer. The companion starts that server once for
 * the class, points the "mimenex.server" system property at it, and restores the earlier value
 * afterwards. Each test runs setup, saves a session token, subscribes to the list and triggers the
 * loads on an unconfined coroutine scope, polling with ServerRule.runUntil until each step
 * finishes. The mutable activeBonus body lets one test serve a zero-wager bonus and put the
 * default back in its finally block.
 */
package app.bonus.view

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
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
 * The active bonuses of the bonuses list, loaded from the API: the active deposit bonus with its wagering
 * progress line; risk-free trades that are not activated (issued, closed) are left out.
 */
@RunWith(AppHostRunner::class)
class ActiveBonusListUseCaseTest {

    companion object {
        private val server = MockWebServer()
        private var serverSetting: String? = null
        /**
         * The dispatcher reads this on every request, so a test that reassigns it changes later
         * responses and must reset it; the default has bets 3000 of wager 12000, which gives the
         * 25 asserted in the first test.
         */
        private var activeBonus = """{"amount":5000,"bets":3000,"leverage":40,"status":"active","wager":12000}"""

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Routes by path suffix: the active-bonus and risk-free-trades endpoints get JSON
            // bodies, and every other path gets a 404 with an empty error list.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.requestUrl!!.encodedPath
                    return when {
                        path.endsWith("/bonuses/v1/bonuses/active_bonus") -> MockResponse().setBody("""{"success":true,"data":$activeBonus}""")
                        // Neither risk-free trade is activated (one issued, one closed), so the
                        // list is expected to leave both out.
                        path.endsWith("/v1/risk_free_trades") -> MockResponse().setBody(
                            """{"success":true,"data":[{"amount":1000,"limit":5,"left":5,"status":"issued"},
                               {"amount":2000,"limit":5,"left":2,"status":"closed"}]}"""
                        )
                        else -> MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                    }
                }
            }
            // Port 0 lets the system pick a free loopback port; the URL is only known after start,
            // so the property is set afterwards with its trailing slash trimmed.
            server.start(InetAddress.getLoopbackAddress(), 0)
            // The previous setting is kept so stopServer can restore it, or clear the property
            // when none was set.
            serverSetting = System.getProperty("mimenex.server")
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
     * Polls for up to 10 seconds, then asserts, so a timeout fails with the given label instead of
     * the test going on with incomplete state.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun theActiveBonusIsListedWithItsProgressAndInactiveRiskFreeTradesAreNot() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        var failure: Throwable? = null
        // The unconfined dispatcher runs each launched coroutine on the test thread up to its
        // first suspension; the handler stores any uncaught exception in failure so the test
        // thread can rethrow it.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        try {
            // Remote config and cookies are set up before any of the bonus requests below.
            val setup = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            waitFor("setup") { setup.isCompleted }
            failure?.let { throw AssertionError(it) }
            // Saved before the loads, so the bonus requests run with a session token present.
            root.tokenManager.saveToken("session-token")
            var items: List<Any>? = null
            // The collector starts before the loads so it sees the list they produce; items stays
            // null until the first emission.
            scope.launch { graph.activeBonusListUseCase.observeBonuses().collect { items = it } }
            val load = scope.launch {
                graph.bonusViewModel.loadBonus()
                graph.activeRiskFreeTradesRepository.refreshActiveRiskFreeTrades()
            }
            waitFor("load") { load.isCompleted }
            failure?.let { throw AssertionError(it) }
            // The load job finishing does not by itself mean the collector has received the list,
            // so that is awaited separately.
            waitFor("items") { items != null }

            // no activated risk-free trades: only the deposit bonus, 3000 of 12000 wagered
            val bonus = items!!.single() as DepositActiveBonusVO
            // 3000 wagered of 12000 to wager: 3000 * 100 / 12000 = 25.
            assertEquals(25, bonus.progress)
            // the progress line: what was wagered of what is to be wagered
            assertEquals("${graph.moneyFormatter.format(3000)} of ${graph.moneyFormatter.format(12000)} processed", bonus.progressText)
        } finally {
            // Cancelling the scope also ends the collect, which would otherwise keep running.
            scope.cancel()
        }
    }

    @Test
    fun anActiveBonusWithNothingToWagerIsListedAsFullyProcessed() {
        // Set before any request of this test so the dispatcher serves a bonus with nothing to
        // wager.
        activeBonus = """{"amount":0,"bets":0,"leverage":40,"status":"active","wager":0}"""
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        var failure: Throwable? = null
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        try {
            val setup = scope.launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
            waitFor("setup") { setup.isCompleted }
            root.tokenManager.saveToken("session-token")
            var items: List<Any>? = null
            scope.launch { graph.activeBonusListUseCase.observeBonuses().collect { items = it } }
            // Only the bonus is loaded here; risk-free trades are not refreshed in this test.
            val load = scope.launch { graph.bonusViewModel.loadBonus() }
            waitFor("load") { load.isCompleted }
            failure?.let { throw AssertionError(it) }
            // 0 of 0 wagered: nothing is left to wager
            assertEquals(100, (items!!.single() as DepositActiveBonusVO).progress)
        } finally {
            scope.cancel()
            // Puts the default body back so the other test still sees bets 3000 of wager 12000,
            // whatever the run order.
            activeBonus = """{"amount":5000,"bets":3000,"leverage":40,"status":"active","wager":12000}"""
        }
    }
}
