/*
 * Starts a loopback MockWebServer before the app is created and points the app at it through a
 * system property. It then drives the risk-free use case from nothing loaded to loaded trades.
 * Eligibility is checked before the refresh, then after it for an option, a CFD asset, and the
 * demo account. The class-level hooks put back the earlier property value, so test classes that
 * run later see their own server setting.
 */
package app.expiry

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import DorlaTor.OptionType
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.status.Status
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
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * Risk-free trades loaded from the server (v1/risk_free_trades, the activated entry) make option assets
 * eligible on the real account (AppGraph.riskFreeTradesUseCase); CFD assets, the demo account and a user with
 * no active risk-free trades are not.
 */
@RunWith(AppHostRunner::class)
class RiskFreeTradesUseCaseTest {

    /**
     * These live for the whole test class. They are set in startServer and restored in stopServer.
     */
    companion object {
        private val server = MockWebServer()
        private var serverSetting: String? = null

        /** Before the application is created, so every REST client it builds goes to this server. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Only paths ending in /v1/risk_free_trades get a body. It holds a finished entry with
            // 0 left and an activated entry with 2 left, so the later check for 2 shows that the
            // activated entry was picked. Every other request gets a 404 with success false.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.requestUrl!!.encodedPath.endsWith("/v1/risk_free_trades")) MockResponse().setBody(
                        """{"success":true,"data":[{"amount":500,"limit":3,"left":0,"status":"finished"},
                          {"amount":500,"limit":3,"left":2,"status":"activated"}]}"""
                    ) else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            // Port 0 lets the system choose a free port; the real address is read back through
            // server.url afterwards.
            server.start(InetAddress.getLoopbackAddress(), 0)
            // The earlier value is kept, even if it is null, so stopServer can restore it or clear
            // it.
            serverSetting = System.getProperty("mimenex.server")
            // The slash is trimmed so the base address ends without one.
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // The value is copied to a local so the null check can smart-cast it. Null means no
            // value existed before, so the property is cleared rather than set.
            val setting = serverSetting
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    /** Runs a suspending call of the app and idles the main looper in bounded steps until it is done. */
    private fun run(block: suspend () -> Unit) {
        // Exceptions thrown by the block are caught inside the coroutine and kept here, then
        // rethrown on the test thread once the wait is over.
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        // Waits at most 10 000 ms for the job to complete.
        ServerRule.runUntil(10_000) { job.isCompleted }
        failure?.let { throw it }
        // A timeout leaves the job running with no stored failure; this assertion turns that into
        // a test failure.
        assertTrue("still running", job.isCompleted)
    }

    @Test
    fun onlyOptionsOnTheRealAccountWithTradesLeftAreEligible() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does: fetch the remote config and set up the server's services
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        root.tokenManager.saveToken("session-token")
        val riskFree = root.graph.riskFreeTradesUseCase
        val status = Status("free", "free", Status.Criteria(null, 0, null), null)
        val option = BinAsset(
            id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
            schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"), status = status,
            enabledTradingTypes = setOf("turbo"), paymentRateBlitz = 80, personalPaymentRate = null,
            paymentRatesTurbo = mapOf("real" to 85), paymentRatesStandard = mapOf("real" to 80),
        )
        // Before the repository is refreshed no active trades are loaded, so even an option on the
        // real account is not eligible.
        root.accountManager.setAccountType("real")
        assertFalse(riskFree.isEligible(option, OptionType.TURBO))

        run { root.graph.activeRiskFreeTradesRepository.refreshActiveRiskFreeTrades() }
        // 2 is the left count of the activated entry in the mocked body. Had the finished entry
        // been taken, this would read 0.
        assertEquals(2, riskFree.requiredTrades.left)
        assertTrue(riskFree.isEligible(option, OptionType.TURBO))
        // A CFD asset on the real account is not eligible, even with trades left.
        assertFalse(riskFree.isEligible(CfdAsset(4, "Apple", "AAPL", true, 0, Asset.Icon(null), emptyMap(), setOf("real"), status), OptionType.TURBO))
        // With the same loaded trades, switching to demo makes the option ineligible again.
        root.accountManager.setAccountType("demo")
        assertFalse(riskFree.isEligible(option, OptionType.TURBO))
    }
}
