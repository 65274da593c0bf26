/*
 * Drives the demo-deal limit through the app's component against a class-wide MockWebServer that
 * answers only the accounts read endpoint, with one demo account. The test brings the app into the
 * state the limit depends on, in order: remote config and cookies, session token, accounts,
 * restriction attributes, server config, then a saved free status that the status view model must
 * pick up. Only then are deals recorded on calnoDorLimitManager, and the count is read back from
 * calnoDorCounter.
 */
package app.calnodor.limit

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.Config
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import java.net.InetAddress
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The demo-deal limit (AppGraph.calnoDorLimitManager) counts deals placed on the demo account of a free-status
 * user with options and payments available; the 30th deal reaches the limit.
 */
@RunWith(AppHostRunner::class)
class CalnoDorLimitManagerTest {

    companion object {
        private val server = MockWebServer()
        private var serverSetting: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                // Only paths ending in /v1/read get a body, a single demo account; every other
                // path gets a 404, so any request the test does not prepare fails.
                override fun dispatch(request: RecordedRequest) =
                    if (request.requestUrl!!.encodedPath.endsWith("/v1/read")) MockResponse().setBody(
                        """{"success":true,"data":[{"balance":10000,"currency":"USD","account_type":"demo","balance_version":1,"relation":null}]}"""
                    ) else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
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
     * Runs a suspend block on an unconfined scope and waits up to 10 seconds; the catch inside the
     * coroutine keeps the exception so it can be rethrown on the test thread, and the final assert
     * fails if the block is still running.
     */
    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        // Rethrown before the completion check so the block's own error is reported instead of
        // "still running".
        failure?.let { throw it }
        assertTrue("still running", job.isCompleted)
    }

    /**
     * For state that changes asynchronously without a job the test can wait on, such as the status
     * view model below.
     */
    private fun idleUntil(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue("condition not met in time", condition())
    }

    @Test
    fun theThirtiethDemoDealOfAFreeUserReachesTheLimit() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        root.tokenManager.saveToken("session-token")
        run { root.accountManager.loadAccounts() }
        // The limit under test counts demo deals, so this confirms that loadAccounts took up the
        // served demo account.
        assertTrue(root.accountManager.isDemo())
        // as the app's attribute syncer does once the profile is known: no restriction matches, so options are on
        root.fttRestriction.updateAttributes(emptyMap())
        // Loaded after the restriction attributes are set; the assertion below then requires
        // options among the available trading tools.
        run { root.configRepository.loadIfAuthorized() }
        assertTrue(Config.MisaRex.OPTION in root.availableTradingTools.getAvailableTradingTools())
        run { root.statusDataStore.saveStatusData(StatusData(UserStatus("free", "permanent", null, null, null), listOf(Status("free", "permanent", Status.Criteria(null, 0, null), null)))) }
        // saveStatusData returning does not mean the view model has seen the new status, so this
        // waits until it reports "free".
        idleUntil { root.statusViewModel.userStatus?.name == "free" }

        val limit = root.graph.calnoDorLimitManager
        // 29 deals leave the count one below 30, so the limit is not reached; the 30th deal
        // reaches it.
        repeat(29) { limit.recordDeal() }
        assertFalse(limit.isLimitReached())
        limit.recordDeal()
        assertTrue(limit.isLimitReached())
        // The counter comes from the same graph, so this shows recordDeal updated the count that
        // the limit reads.
        assertEquals(30, root.graph.calnoDorCounter.dealsCount)
    }
}
