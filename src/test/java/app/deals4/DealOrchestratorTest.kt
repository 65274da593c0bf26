package app.deals4

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.Trend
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
import org.junit.Assert.fail
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * Placing a binary deal from the app's orchestrator (AppGraph.dealOrchestrator) on the demo account
 * loaded from the server (100.00): a deal above the balance is stopped with the amount it needs, before the
 * asset's tradability is even looked at; a deal within the balance on an asset that is not tradable is dropped quietly.
 */
@RunWith(AppHostRunner::class)
class DealOrchestratorTest {

    companion object {
        private val server = MockWebServer()
        private var serverSetting: String? = null

        /** Before the application is created, so every REST client it builds goes to this server. */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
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

    /** Runs a suspending call of the app and idles the main looper in bounded steps until it is done. */
    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        failure?.let { throw it }
        assertTrue("still running", job.isCompleted)
    }

    @Test
    fun aDealAboveTheDemoBalanceIsRefusedWithTheRequiredAmount() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does: fetch the remote config and set up the server's services; then the accounts load
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        root.tokenManager.saveToken("session-token")
        run { root.accountManager.loadAccounts() }
        val orchestrator = root.graph.dealOrchestrator
        val status = Status("free", "free", Status.Criteria(null, 0, null), null)
        root.graph.tabManager.selectAsset(BinAsset(
            id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
            schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"), status = status,
            enabledTradingTypes = setOf("turbo", "binary"), paymentRateBlitz = 80, personalPaymentRate = null,
            paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
        ))
        assertEquals("demo", root.accountManager.currentAccountType)

        try {
            orchestrator.executeDeal(Trend.CALL, 15_000)
            fail("a deal above the demo balance must be refused")
        } catch (e: NotEnoughMoneyException) {
            assertEquals(15_000L, e.requiredMoney)
        }
        // Within the balance: the asset has no schedule, so it is not tradable, and nothing is thrown.
        orchestrator.executeDeal(Trend.PUT, 1_000)
    }
}
