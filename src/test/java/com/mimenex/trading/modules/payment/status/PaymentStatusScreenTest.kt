/*
 * Runs the trading activity against a MockWebServer that answers only the v3 config path, so the
 * app can load its config before the activity starts. Remote config, cookies and config are
 * fetched on an Unconfined coroutine while the main looper is driven. A PaymentStatusScreen is
 * then pushed through the graph's navigation controller, and its PaymentStatusFragment is found
 * inside the fullscreen container. The test checks the success title and amount text, then checks
 * that the action button empties the container without finishing the activity.
 */
package com.mimenex.trading.modules.payment.status

import android.os.Looper
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.payments2.PaymentStatusScreen
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentPaymentStatusBinding
import com.mimenex.trading.modules.trading.TradingActivity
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
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.mimenex.trading.ServerRule

/**
 * The payment status screen, pushed in the trading room through the app's navigation controller (as a payment
 * popup's tap does), shows a successful payment with its amount; its "continue" button closes it.
 */
@RunWith(AppHostRunner::class)
class PaymentStatusScreenTest {
    companion object {
        private lateinit var server: MockWebServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            // The config body: one USD currency with standard trade limits of 100 to 100000 and
            // amounts 100 and 500, no ws or as entries, and deposit blocking set.
            val config = """{"success":true,"data":{"authorized":true,"trading_tools":["standard"],
                "currencies":{"default":"USD","current":"USD","list":[{"iso":"USD","unit":"$","limits":
                {"standard_trade":{"min":100,"max":100000}},"summs":{"standard_trade":[100,500]}}]},
                "ws":null,"as":null,"geo":"EN","blocking_settings":{"deposit":true}}}"""
            server = MockWebServer()
            server.dispatcher = object : Dispatcher() {
                override fun dispatch(request: RecordedRequest): MockResponse =
                    if (request.requestUrl!!.encodedPath.endsWith("/v3/config")) {
                        MockResponse().setBody(config)
                    } else {
                        MockResponse().setResponseCode(404).setBody("""{"success":false,"errors":[]}""")
                    }
            }
            server.start(InetAddress.getLoopbackAddress(), 0)
            // The base URL is stored without its trailing slash.
            System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            // Instead of restoring an earlier value, the property is pointed at a fixed loopback
            // address once the server is gone.
            System.setProperty("mimenex.server", "http://127.0.0.1:9")
        }
    }

    @Test
    fun aSuccessfulPaymentShowsItsAmountAndContinueClosesTheStatusScreen() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        root.tokenManager.saveToken("session-token") // signed in
        // Remote config and cookies are loaded first and the config repository last, within one
        // job whose completion the test waits on.
        val load = CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.fetchConfig()
        }
        // runUntil stops at its bound; the assertTrue then fails the test instead of starting the
        // activity with the loading still unfinished.
        ServerRule.runUntil(10_000) { load.isCompleted }
        assertTrue(load.isCompleted)

        // use closes the controller when the block ends, tearing down the activity even if an
        // assertion fails.
        Robolectric.buildActivity(TradingActivity::class.java).setup().use { controller ->
            val activity = controller.get()
            val fragments = activity.supportFragmentManager
            // Runs the activity's own queued transactions so its fragments are in place before the
            // screen is pushed.
            fragments.executePendingTransactions()

            root.graph.navigationController.pushScreen(PaymentStatusScreen("success", "$50.00"))
            fragments.executePendingTransactions()
            // The status screen sits in the child manager of the fragment in fullscreenContent;
            // single() fails unless that manager holds exactly one fragment.
            val status = fragments.findFragmentById(R.id.fullscreenContent)!!.childFragmentManager.fragments.single() as PaymentStatusFragment
            val binding = FragmentPaymentStatusBinding.bind(status.requireView())
            assertEquals(activity.getString(R.string.payment_status_success_title), binding.titleTextView.text.toString())
            assertEquals(activity.getString(R.string.payment_status_success_text, "$50.00"), binding.contentTextView.text.toString())

            binding.actionButton.performClick()
            fragments.executePendingTransactions()
            // Idles the main looper for 100 ms so the posted pop work runs before the container is
            // checked.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // the status screen is popped: the room shows what it showed before
            assertTrue(fragments.findFragmentById(R.id.fullscreenContent) == null && !activity.isFinishing)
        }
        // After the activity is closed, the looper is idled for another second so work posted
        // during teardown runs within this test.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
