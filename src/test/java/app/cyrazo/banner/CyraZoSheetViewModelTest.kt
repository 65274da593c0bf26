/*
 * Runs the increased-profit bottom sheet against a local mock server that answers only the config
 * and account-list requests. It loads a user status, both accounts and two assets with personal
 * payment rates. The sheet must offer the better asset. Opening it must switch the account from
 * demo to real and put the asset on the chart. The companion starts the server and points the
 * "mimenex.server" property at it, restoring the old value afterwards. The cleanup undoes the
 * account, the tab manager's resume, the stored catalogue and the app scope, because they outlive
 * the test.
 */
package app.cyrazo.banner

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.injection.viewModelFactoryHolder
import com.mimenex.trading.data.types.Config
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import app.flow.mapping.BaseStorage
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.data.types.asset.Ftt
import com.mimenex.trading.data.types.asset.Ro
import com.mimenex.trading.data.types.asset.TradingToolsSettings
import com.mimenex.trading.data.types.asset.UserStatusFttPaymentRates
import com.mimenex.trading.data.types.asset.UserStatusRoPaymentRates
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import cyrazo.banner.AssetUiState
import cyrazo.banner.BannerEvent
import java.net.InetAddress
import java.util.Date
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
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
 * The increased-profit bottom sheet (CyraZoUiScreen's view model from the app's assisted factory, as the
 * sheet "lanterel_bottomsheet" asks for it) offers the options asset with the highest personal payment rate to a user
 * with a real account; its button switches to the real account and adds that asset to the chart.
 */
@RunWith(AppHostRunner::class)
class CyraZoSheetViewModelTest {

    /**
     * One server serves every test of the class. It starts before any test and stops after all of
     * them.
     */
    companion object {
        private val server = MockWebServer()
        private var serverSetting: String? = null
        /**
         * An authorized config with only the standard trading tool, USD as the single currency and
         * deposits not blocked.
         */
        private const val CONFIG = """{"success":true,"data":{"authorized":true,"trading_tools":["standard"],
            "currencies":{"default":"USD","current":"USD","list":[{"iso":"USD","unit":"$","limits":
            {"standard_trade":{"min":100,"max":100000}},"summs":{"standard_trade":[100,500]}}]},
            "ws":null,"as":null,"geo":"EN","blocking_settings":{"deposit":false}}}"""

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // Answers by path suffix, so any host prefix or API root the app adds still matches.
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse {
                    val path = request.requestUrl!!.encodedPath
                    return when {
                        path.endsWith("/v3/config") -> MockResponse().setBody(CONFIG)
                        // Two USD accounts: demo with 1000000 and real with 2550. The real one
                        // must exist for the sheet's button to switch to it.
                        path.endsWith("/v1/read") -> MockResponse().setBody(
                            """{"success":true,"data":[
                              {"balance":1000000,"currency":"USD","account_type":"demo","balance_version":3,"relation":null},
                              {"balance":2550,"currency":"USD","account_type":"real","balance_version":7,"relation":null}]}"""
                        )
                        else -> MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                    }
                }
            }
            // Port 0 lets the system choose a free port on the loopback address.
            server.start(InetAddress.getLoopbackAddress(), 0)
            // The previous value is kept so stopServer can put it back.
            serverSetting = System.getProperty("mimenex.server")
            // The trailing slash is cut so the app's paths can be appended to the base.
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // Restores the earlier property, or clears it if there was none, so later test classes
            // don't reach a stopped server.
            val setting = serverSetting
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    /** An options asset as the catalogue holds it, with a personal payment rate running until [until]. */
    private fun asset(id: Int, ric: String, turbo: Int, standard: Int, until: Date) = AssetData(
        id, ric, ric, 0, null,
        TradingToolsSettings(
            Ftt(80, 85, 82, mapOf("free" to UserStatusFttPaymentRates(true, 80, 82, 85)), emptyMap(), listOf("demo", "real"), listOf("turbo", "binary")),
            Ro(70, mapOf("free" to UserStatusRoPaymentRates(false, 70)), emptyMap(), listOf("demo", "real"), listOf("range")),
        ),
        listOf(AssetData.PersonalPaymentRate(turbo, standard, Date(System.currentTimeMillis() - 3_600_000), until)),
    )

    @Test
    fun theSheetOffersTheBestIncreasedAssetAndOpensItOnTheRealAccount() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        var failure: Throwable? = null
        // Launched blocks run on the test thread until they suspend, and the handler keeps any
        // uncaught error for the check after setup.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        try {
            // The personal rates run from an hour ago until an hour ahead, so they are active
            // during the test. The same instant is expected back as the offer's end.
            val until = Date(System.currentTimeMillis() + 3_600_000)
            // The order matters: the token is saved before the server config is fetched, and
            // status data exists before the accounts and assets are loaded.
            val setup = scope.launch {
                root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
                root.tokenManager.saveToken("session-token")
                root.configRepository.fetchConfig()
                root.statusDataStore.saveStatusData(StatusData(
                    UserStatus("free", "permanent", null, null, null),
                    listOf(Status("free", "permanent", Status.Criteria(null, 0, null), null)),
                ))
                // Reads /v1/read from the mock server, which gives the demo and real accounts.
                root.accountManager.loadAccounts()
                // GBPUSD carries personal rates 92 and 93, and EURUSD 95 and 90. EURUSD's 95 is
                // the highest single rate, and the expected offer carries it.
                root.assetCatalogue.updateAsset(asset(1, "GBPUSD", 92, 93, until))
                root.assetCatalogue.updateAsset(asset(2, "EURUSD", 95, 90, until))
            }
            waitFor("setup") { setup.isCompleted }
            // Rethrows an error raised inside the setup coroutine as a test failure.
            failure?.let { throw AssertionError(it) }
            // options and payments (with them the real account) are open once the (empty) restriction rules are read
            root.fttRestriction.updateAttributes(mapOf("country" to "TR"))
            root.paymentsFeatureRestriction.updateAttributes(mapOf("country" to "TR"))
            // The sheet's offer is only checked once options are reported available.
            assertTrue("options open", root.misaRexAvailability.isOptionAvailable())

            val factory = root.viewModelFactoryHolder.assistedFactoryMap
                .getValue(CyraZoAssetBannerViewModel.Factory::class.java) as CyraZoAssetBannerViewModel.Factory
            // The same sheet name the app passes when it opens this bottom sheet.
            val sheet = factory.create("lanterel_bottomsheet")
            // Keeps a subscriber on the state flow while the test polls its value.
            scope.launch { sheet.container.stateFlow.collect {} }
            // Maps the current state on every call, so each poll sees the latest value.
            fun ui() = sheet.uiStateMapper.toAssetUiState(sheet.container.stateFlow.value)
            waitFor("offer") { ui() is AssetUiState.CyraZoAsset }
            // The 85 here matches none of the personal rates; it occurs only in the Ftt settings
            // both assets share.
            assertEquals(AssetUiState.CyraZoAsset("EURUSD", "EURUSD", null, 85, 95, until.time), ui())

            // Starting from demo makes the switch to real visible in the wait below.
            root.accountManager.setAccountType("demo")
            // the sheet opens over the trading screen, whose asset tabs follow the catalogue while it is resumed
            root.graph.tabManager.onResume()
            // The click needs EURUSD among the tab manager's option assets, so the test waits for
            // the catalogue to reach it.
            waitFor("asset tabs") { root.graph.tabManager.findAsset(Config.MisaRex.OPTION, "EURUSD") != null }
            sheet.onIntent(BannerEvent.OpenAssetClick("EURUSD"))
            // Account switch and chart change are checked separately because they may complete at
            // different times.
            waitFor("real account") { root.accountManager.accountType == "real" }
            waitFor("asset on the chart") { root.graph.tabManager.currentAsset?.ric == "EURUSD" }
        } finally {
            // Undoes the onResume above, so the tab manager stops following the catalogue.
            root.graph.tabManager.onStop()
            // Puts the shared account manager back on demo for later tests.
            root.accountManager.setAccountType("demo")
            scope.cancel()
            // the catalogue is stored for the next start: later tests' apps must not find these assets
            runBlocking { BaseStorage.dataStoreOf(root.assetStore).edit { it.remove(stringPreferencesKey("assets")) } }
            // and this app's work ends as with its process, so its asset store no longer follows the shared status data
            root.appScope.cancel()
        }
    }
}
