package com.mimenex.trading.modules.brironia

import android.content.Intent
import android.os.Looper
import app.cashier.CashierOpeningArguments
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.modules.brironia.blocked.CashierBlockedFragment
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
 * The native cashier activity opens the screen its arguments name, but a deposit block in the server's config
 * overrides them: even a payout action (which it cannot show natively) opens the "cashier blocked" screen.
 */
@RunWith(AppHostRunner::class)
class BriroNiaActivityTest {
    companion object {
        private lateinit var server: MockWebServer

        @JvmStatic
        @BeforeClass
        fun startServer() {
            val config = """{"success":true,"data":{"authorized":false,"trading_tools":["standard"],
                "currencies":{"default":"USD","current":null,"list":[{"iso":"USD","unit":"$","limits":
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
            System.setProperty("mimenex.server", server.url("/").toString().removeSuffix("/"))
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.shutdown()
            System.setProperty("mimenex.server", "http://127.0.0.1:9")
        }
    }

    @Test
    fun aDepositBlockOpensTheBlockedScreenWhateverTheArguments() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        // as the splash does: remote config and the server's services, then the server's config
        // (the REST answer comes back through the main looper, so the load runs off it while the looper is idled)
        root.tokenManager.saveToken("session-token") // signed in
        val load = CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); root.configRepository.fetchConfig()
        }
        ServerRule.runUntil(10_000) { load.isCompleted }
        assertTrue(root.configRepository.getConfig()?.blockingSettings?.deposit == true)

        val intent = Intent(RuntimeEnvironment.getApplication(), BriroNiaActivity::class.java)
            .putExtra("arguments", CashierOpeningArguments(action = "payout_action", openFrom = "test"))
        Robolectric.buildActivity(BriroNiaActivity::class.java, intent).setup().use { controller ->
            val activity = controller.get()
            activity.supportFragmentManager.executePendingTransactions()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            assertTrue(activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer) is CashierBlockedFragment)
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
