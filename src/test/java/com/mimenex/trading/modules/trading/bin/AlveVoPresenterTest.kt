/*
 * Checks the deal panel's balance guard against a MockWebServer. For the whole class, the server
 * system property is redirected to this mock, and the previous value is restored afterwards. The
 * mock answers the account read with demo 10,000 and real 1,000 in minor units. The test loads
 * accounts, then swaps the navigation manipulator for a recorder, so pushed screens are collected
 * instead of shown. It selects a binary asset and the real account, then places two amounts and
 * counts the pushes.
 */
package com.mimenex.trading.modules.trading.bin

import app.di3.MainComponentProvider
import app.fullscreen.NavigationManipulator
import app.injection.TradingComponent
import app.injection.graph
import app.injection.screenBuilder
import app.navigation.FragmentScreen
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.modules.trading.NotEnoughMoneyFragment
import com.mimenex.trading.modules.trading.NotEnoughMoneyScreen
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
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import com.mimenex.trading.ServerRule

/**
 * The option deal panel's presenter (ScreenComponentImpl.alveVoPresenter) places the panel's amount; on the
 * real account (10.00 from the server) an Up deal of 50.00 opens the "not enough money" screen with the amount it
 * needs, and a deal of 5.00 opens nothing.
 */
@RunWith(AppHostRunner::class)
class AlveVoPresenterTest {

    companion object {
        /**
         * One server for the class, created when the class loads and started in startServer.
         */
        private val server = MockWebServer()
        /**
         * The property's value before this class ran, or null if it was unset.
         */
        private var serverSetting: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Routes by path suffix: only a request ending in "/v1/read" gets the accounts, and
            // everything else gets a 404 with a failure body.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest) =
                    if (request.requestUrl!!.encodedPath.endsWith("/v1/read")) MockResponse().setBody(
                        """{"success":true,"data":[
                          {"balance":10000,"currency":"USD","account_type":"demo","balance_version":1,"relation":null},
                          {"balance":1000,"currency":"USD","account_type":"real","balance_version":1,"relation":null}]}"""
                    ) else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            // Port 0 lets the system pick a free port on loopback.
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            val setting = serverSetting
            // Restores the earlier value, or removes the property if there was none, so later
            // classes see the setting they started with.
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    /**
     * Runs a suspend block to completion on the test thread. A failure inside the block is stored
     * and rethrown as itself before the completion check, so it is not hidden behind "still
     * running".
     */
    private fun run(block: suspend () -> Unit) {
        var failure: Throwable? = null
        val job = CoroutineScope(Dispatchers.Unconfined).launch { try { block() } catch (t: Throwable) { failure = t } }
        ServerRule.runUntil(10_000) { job.isCompleted }
        failure?.let { throw it }
        assertTrue("still running", job.isCompleted)
    }

    @Test
    fun aDealAboveTheRealBalanceOpensTheNotEnoughMoneyScreen() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        run { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        root.tokenManager.saveToken("session-token")
        run { root.accountManager.loadAccounts() }
        val presenter = MainComponentProvider.requireValue().screenBuilder().build().alveVoPresenter()
        val pushed = mutableListOf<FragmentScreen>()
        // popScreen is ignored; every push lands in pushed, so the assertions count exactly what
        // the presenter opened.
        root.graph.navigationController.setManipulator(object : NavigationManipulator {
            override fun popScreen() = Unit
            override fun pushScreen(screen: FragmentScreen) { pushed += screen }
        })
        root.graph.tabManager.selectAsset(BinAsset(
            id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
            schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
            status = Status("free", "free", Status.Criteria(null, 0, null), null),
            enabledTradingTypes = setOf("turbo", "binary"), paymentRateBlitz = 80, personalPaymentRate = null,
            paymentRatesTurbo = mapOf("real" to 85), paymentRatesStandard = mapOf("real" to 80),
        ))
        // Selects the real account, whose balance from the mock is 1,000.
        root.accountManager.setAccountType("real")

        root.graph.investmentAmountController.setSelectedInvestment(5_000)
        presenter.onCreateTrade()
        // single() fails if the presenter pushed nothing or more than one screen.
        val screen = pushed.single() as NotEnoughMoneyScreen
        // The screen carries the full amount of 5,000, not the shortfall of 5,000 − 1,000 = 4,000.
        assertEquals(5_000L, (screen.createFragment() as NotEnoughMoneyFragment).requiredMoney)

        root.graph.investmentAmountController.setSelectedInvestment(500)
        presenter.onCreateTrade()
        // 500 ≤ 1,000, so no new push: the list keeps only the first screen.
        assertEquals(1, pushed.size)
    }
}
