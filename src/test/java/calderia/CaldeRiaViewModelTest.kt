package calderia

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.deals4.NotEnoughMoneyOnRealError
import app.deals4.TradeErrorThird
import app.trading.assets.CfdAsset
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
 * A CFD deal from the app's view model (AppGraph.caldeRiaViewModel) needs the investment plus its
 * commission (0.02% of the investment, at least 1) on the account: on demo (100.00) 99.98 fits with its
 * commission of 0.02 and 99.99 does not; on real (10.00) 9.99 fits with the minimum commission and 10.00 does not.
 */
@RunWith(AppHostRunner::class)
class CaldeRiaViewModelTest {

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
                        """{"success":true,"data":[
                          {"balance":10000,"currency":"USD","account_type":"demo","balance_version":1,"relation":null},
                          {"balance":1000,"currency":"USD","account_type":"real","balance_version":1,"relation":null}]}"""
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
    fun theCommissionCountsAgainstTheBalance() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does: fetch the remote config and set up the server's services; then the accounts load
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        root.tokenManager.saveToken("session-token")
        run { root.accountManager.loadAccounts() }
        val cfd = root.graph.caldeRiaViewModel
        val status = Status("free", "free", Status.Criteria(null, 0, null), null)
        root.graph.tabManager.selectAsset(CfdAsset(4, "Apple", "AAPL", true, 0, Asset.Icon(null), emptyMap(), setOf("demo", "real"), status))
        assertEquals("demo", root.accountManager.currentAccountType)

        cfd.placeDeal(9_998, Trend.CALL)
        try {
            cfd.placeDeal(9_999, Trend.CALL)
            fail("99.99 plus 0.02 commission is above the demo balance")
        } catch (e: TradeErrorThird) {
        }

        root.accountManager.setAccountType("real")
        cfd.placeDeal(999, Trend.PUT)
        try {
            cfd.placeDeal(1_000, Trend.PUT)
            fail("10.00 plus the minimum commission is above the real balance")
        } catch (e: NotEnoughMoneyOnRealError) {
            assertEquals(1_000L, e.requiredMoney)
        }
    }
}
