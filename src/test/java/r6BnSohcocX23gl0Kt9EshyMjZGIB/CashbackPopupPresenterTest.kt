/*
 * Runs the app's CashbackPopupPresenter, taken from the graph's popup presenters, against a local
 * MockWebServer that serves one available cashback whose percent the test can change. Setup
 * follows a fixed order: remote config and cookies, a saved gold status, a token, a selected
 * options asset and the restriction attributes, and only then presenter.start. A load with percent
 * 10 must put a cashback popup with the 10% text into the popup manager. Loading again with 15
 * must remove that popup, and no new one may appear after the main looper runs. The finally block
 * stops the presenter and cancels the scope even when an assertion fails.
 */
package r6BnSohcocX23gl0Kt9EshyMjZGIB

import android.os.Looper
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.popup.CashbackPopup
import app.popup.PopupType
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.data.types.status.StatusData
import com.mimenex.trading.data.types.status.UserStatus
import java.net.InetAddress
import java.time.Duration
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
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The cashback popup of the trading screen's popup presenters (AppGraph.popupPresenters) shows a gold user
 * the percent of the available cashback loaded from v1/cashbacks, once: a later cashback list takes the shown popup
 * away and shows none.
 */
@RunWith(AppHostRunner::class)
class CashbackPopupPresenterTest {

    companion object {
        /**
         * One server for the class, started in startServer and shut down in stopServer.
         */
        private val server = MockWebServer()
        private var serverSetting: String? = null
        @Volatile
        private var percent = 10

        @JvmStatic
        @BeforeClass
        fun startServer() {
            server.dispatcher = object : Dispatcher() {
                // The guid is "cb-" plus the percent, so changing the percent also gives the
                // cashback a new id; every path but /v1/cashbacks gets 404.
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl!!.encodedPath.endsWith("/v1/cashbacks")) MockResponse().setBody(
                        """{"success":true,"data":[{"guid":"cb-$percent","amount":1500,"currency_iso":"USD","percent":$percent,
                        "status":"available","available_at":"2026-12-15T01:00:00.000Z","expired_at":"2099-12-17T01:00:00.000Z"}]}"""
                    ) else MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            serverSetting = System.getProperty("mimenex.server")
            // The stored base URL has no trailing slash.
            System.setProperty("mimenex.server", server.url("/").toString().trimEnd('/'))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            val setting = serverSetting
            // Restores the earlier value, or clears the property when there was none.
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    /**
     * Waits through ServerRule.runUntil up to 10 000, then asserts with the step's name so a
     * timeout fails the test.
     */
    private fun waitFor(what: String, condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(what, condition())
    }

    @Test
    fun aGoldUserSeesTheCashbackPercentOnce() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        var failure: Throwable? = null
        // Errors thrown inside launched blocks land in failure instead of escaping; they are
        // rethrown after the popup wait.
        val scope = CoroutineScope(Dispatchers.Unconfined + CoroutineExceptionHandler { _, e -> failure = e })
        // single fails unless the graph holds exactly one cashback presenter.
        val presenter = graph.popupPresenters.filterIsInstance<CashbackPopupPresenter>().single()
        try {
            val setup = scope.launch {
                root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
                // The gold status is saved inside the setup block, so it is stored only after
                // config and cookies are done.
                root.statusDataStore.saveStatusData(StatusData(UserStatus("gold", "permanent", null, null, null), listOf(Status("free", "permanent", Status.Criteria(null, 0, null), null))))
            }
            // Waits until both the block has finished and the status view model reports gold.
            waitFor("setup") { setup.isCompleted && root.statusViewModel.userStatus?.name == "gold" }
            root.tokenManager.saveToken("session-token")
            // popups and payments are open on an options asset once the (empty) restriction rules are read
            graph.tabManager.selectAsset(
                BinAsset(
                    id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
                    schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
                    status = Status("free", "free", Status.Criteria(null, 0, null), null),
                    enabledTradingTypes = setOf("turbo", "binary"), paymentRateBlitz = 80, personalPaymentRate = null,
                    paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
                )
            )
            // Sets the country attribute that the payments restriction is evaluated with.
            root.paymentsFeatureRestriction.updateAttributes(mapOf("country" to "TR"))
            // The presenter starts only after status, token, asset and restriction are in place.
            presenter.start()

            val load = scope.launch { graph.cashbackRepository.refreshCashbacks() }
            // The wait needs both the finished load and a cashback popup in the manager.
            waitFor("popup") { load.isCompleted && graph.popupManager.findPopupByType(PopupType.CASHBACK) != null }
            failure?.let { throw AssertionError(it) }
            val popup = graph.popupManager.findPopupByType(PopupType.CASHBACK) as CashbackPopup
            // The text is the welcome string formatted with the served percent: 10 becomes "10%".
            assertEquals(RuntimeEnvironment.getApplication().getString(R.string.cashback_welcome_text, "10%"), popup.popupVO.text)

            // The next response carries percent 15 and the guid cb-15.
            percent = 15
            val reload = scope.launch { graph.cashbackRepository.refreshCashbacks() }
            // The reload must take the shown popup away.
            waitFor("reload") { reload.isCompleted && graph.popupManager.findPopupByType(PopupType.CASHBACK) == null }
            // The looper runs a little longer and the check is repeated, so a popup for the new
            // cashback arriving late would still fail the test.
            idleABit()
            assertNull(graph.popupManager.findPopupByType(PopupType.CASHBACK))
        } finally {
            // Stopped in finally so the presenter does not stay started for later tests.
            presenter.stop()
            scope.cancel()
        }
    }

    /**
     * Ten steps of 20 ms each advance the main looper by about 200 ms.
     */
    private fun idleABit() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }
}
