/*
 * Runs the trading tab's view model, as the app's factory builds it, against a local mock server
 * and the app's own root component. Class setup starts the server and points the mimenex.server
 * system property at it. The test then repeats the splash's start-up calls, saves a token and
 * loads the accounts. It selects an option asset and then a CFD asset through the tab manager.
 * After each selection it waits until the collected state carries the matching trading state, then
 * maps that state to UI state.
 */
package app.lanterel

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import app.store.Result2
import app.trading.account.AssetTradingState
import app.trading.account.CfdTradingState
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.status.Status
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lanterel.state.LanterelState
import lanterel.state.LanterelUiState
import java.net.InetAddress
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The trading tab's screen state as the app's view model factory builds it (LanterelBalanceViewModel with
 * its LanterelUiStateMapper): an option asset shows the bin chart without the commission row; a CFD asset switches
 * the screen to the CFD chart with the commission shown.
 */
@RunWith(AppHostRunner::class)
class LanterelBalanceViewModelTest {

    companion object {
        private val server = MockWebServer()
        /**
         * Holds the property's value from before the class ran, so teardown can restore it for
         * later test classes.
         */
        private var serverSetting: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                // Only paths ending in the accounts read endpoint answer, with one demo balance of
                // 10000 USD. Every other path gets a 404 with an error body.
                override fun dispatch(request: RecordedRequest) =
                    if (request.requestUrl!!.encodedPath.endsWith("/v1/read")) MockResponse().setBody(
                        """{"success":true,"data":[{"balance":10000,"currency":"USD","account_type":"demo","balance_version":1,"relation":null}]}"""
                    ) else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            // Port 0 lets the system choose a free port, so the URL is only read after the server
            // starts.
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            // The server's base URL, without its trailing slash, becomes the server setting.
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            val setting = serverSetting
            // Restores the earlier value, or removes the property if there was none.
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    /**
     * Launches the suspending block on the unconfined dispatcher and waits for its job to
     * complete. It then rethrows whatever the block threw, so a failure inside the block fails the
     * test.
     */
    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        waitFor { job.isCompleted }
        failure?.let { throw it }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Waits up to ten seconds for the condition.
        ServerRule.runUntil(10_000, condition)
        // If the wait ends without the condition holding, this assertion fails the test.
        assertTrue(condition())
    }

    @Test
    fun theChartAndCommissionFollowTheSelectedTool() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does: fetch the remote config and set up the server's services; then the accounts load
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        // The token is saved before the accounts load, in its own run afterwards.
        root.tokenManager.saveToken("session-token")
        run { root.accountManager.loadAccounts() }
        val status = Status("free", "free", Status.Criteria(null, 0, null), null)
        root.graph.tabManager.selectAsset(BinAsset(
            id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
            schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"), status = status,
            enabledTradingTypes = setOf("turbo", "binary"), paymentRateBlitz = 80, personalPaymentRate = null,
            paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
        ))
        // The view model comes from the root's factory holder, so it gets the same graph, and the
        // asset just selected, as the app.
        val viewModel = root.viewModelFactoryHolder.factory.create(LanterelBalanceViewModel::class.java)
        var state: Result2<LanterelState>? = null
        // Collects on the unconfined dispatcher, so every emitted state is recorded as it arrives.
        // The finally block cancels the collection even when an assertion fails.
        val collecting = CoroutineScope(Dispatchers.Unconfined).launch { viewModel.container.stateFlow.collect { state = it } }
        try {
            waitFor { state?.data?.tradingState is AssetTradingState }
            // The view model's mapper is applied to the latest collected data.
            val bin = viewModel.uiStateMapper.mapToUiState(state!!.data!!)
            assertEquals(LanterelUiState.ChartType.BIN, bin.chartScreen)
            assertFalse(bin.isCommissionVisible)

            // Selecting a CfdAsset on the same tab manager changes the type of the trading state,
            // which is what the next wait looks for.
            root.graph.tabManager.selectAsset(CfdAsset(4, "Apple", "AAPL", true, 0, Asset.Icon(null), emptyMap(), setOf("demo", "real"), status))
            waitFor { state?.data?.tradingState is CfdTradingState }
            val cfd = viewModel.uiStateMapper.mapToUiState(state!!.data!!)
            assertEquals(LanterelUiState.ChartType.CFD, cfd.chartScreen)
            assertTrue(cfd.isCommissionVisible)
        } finally {
            collecting.cancel()
        }
    }
}
