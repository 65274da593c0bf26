/*
 * Opens the native cashier activity against a mock server whose config blocks deposits, then asks
 * the cashier's sheet controller to show the bonus info screen. The test checks that the sheet
 * lists at least one paragraph. The companion serves only the /v3/config answer and sets the app's
 * server property for the class. Remote config, cookies and that config must all finish loading
 * through the root component before the activity is built.
 */
package com.mimenex.trading.modules.brironia.bonus

import android.content.Intent
import android.os.Looper
import app.cashier.CashierOpeningArguments
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.core2.findBottomSheet
import androidx.recyclerview.widget.RecyclerView
import cashier2.CashierBonusInfoScreen
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.brironia.BriroNiaActivity
import java.net.InetAddress
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The cashier's bonus info, shown through the cashier's own sheet controller in the native cashier, opens as a sheet
 * that lists the paragraphs about bonuses.
 */
@RunWith(AppHostRunner::class)
class CashierBonusInfoSheetTest {
    companion object {
        private lateinit var server: MockWebServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // deposits blocked, so the cashier opens on its simple "blocked" screen under the sheet
            val config = """{"success":true,"data":{"authorized":true,"trading_tools":["standard"],
                "currencies":{"default":"USD","current":"USD","list":[{"iso":"USD","unit":"$","limits":
                {"standard_trade":{"min":100,"max":100000}},"summs":{"standard_trade":[100,500]}}]},
                "ws":null,"as":null,"geo":"EN","blocking_settings":{"deposit":true}}}"""
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                // Only a path ending in /v3/config gets the config; any other request gets a 404
                // with a failure body.
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl!!.encodedPath.endsWith("/v3/config")) {
                        MockResponse().setBody(config)
                    } else {
                        MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                    }
            }
            // Port 0 picks a free loopback port, and the server's own URL then tells the app where
            // it is.
            server.start(InetAddress.getLoopbackAddress(), 0)
            System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // After shutdown the server property points at port 9 on loopback, rather than at the
            // value found before the class ran.
            System.setProperty("mimenex.server", "http://127.0.0.1:9")
        }
    }

    @Test
    fun theBonusInfoOpensAsASheetListingTheParagraphs() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        root.tokenManager.saveToken("session-token") // signed in
        // Unconfined runs the loads on the calling thread until each suspends; they run in order:
        // remote config, cookies, then the server config.
        val load = CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.fetchConfig()
        }
        ServerRule.runUntil(10_000) { load.isCompleted }
        // Asserting completion makes a load that had not finished by the limit fail here rather
        // than later inside the activity.
        assertTrue(load.isCompleted)

        val intent = Intent(RuntimeEnvironment.getApplication(), BriroNiaActivity::class.java)
            .putExtra("arguments", CashierOpeningArguments(action = "payment_action", openFrom = "test"))
        Robolectric.buildActivity(BriroNiaActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            val fragments = activity.supportFragmentManager
            // Runs the activity's pending fragment transactions so its first screen is in place
            // before the sheet opens over it.
            fragments.executePendingTransactions()

            // Goes through the graph's sheet controller, the path the cashier itself uses, rather
            // than adding the fragment directly.
            root.graph.cashierSheetController.showScreen(CashierBonusInfoScreen())
            fragments.executePendingTransactions()
            // After the sheet's transaction is committed, the main looper is advanced 100 ms so
            // posted work from showing it runs.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // The !! fails the test if no bottom sheet was found.
            val sheet = fragments.findBottomSheet()!!
            sheet.childFragmentManager.executePendingTransactions()
            // The info screen is a child of the sheet; single() also fails if there is none or
            // more than one.
            val info = sheet.childFragmentManager.fragments.filterIsInstance<CashierBonusInfoFragment>().single()
            val paragraphs = info.requireView().findViewById<RecyclerView>(R.id.recyclerView).adapter!!
            // More than zero items means the paragraphs were bound to the list.
            assertTrue(paragraphs.itemCount > 0)
        }
        // Idles the main looper 1 s after use has closed the activity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
