/*
 * Runs the trades fragment on its own, without the launcher, against a PlatformServer started once
 * for the class, and checks that closed deals from the server's history are listed. Each test
 * first repeats the startup work, then selects an options asset, signs a new user in by saving an
 * issued token, and seeds or produces a history entry whose deal type matches the account type the
 * app reports. Only then is the fragment added to a bare activity. waitFor runs the app until a
 * condition holds and then asserts it; texts gathers the text a view tree shows.
 */
package com.mimenex.trading.modules.deals

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.deals.TradesFragmentFactory
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.data.types.status.Status
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import server.PlatformServer
import server.StartRoutes
import server.TradesRoutes
import com.mimenex.trading.ServerRule

/**
 * The trades tab of a user with a closed option deal asks the deals history
 * (bo-deals-history/v3/deals/trade, completed deals of the current balance type) and lists the deal.
 */
@RunWith(AppHostRunner::class)
class TradesHistoryTest {

    companion object {
        private lateinit var server: PlatformServer
        /**
         * Holds the system property's value from before the server starts, so stopServer can put
         * it back, or clear it when it had none.
         */
        private var serverSetting: String? = null

        @JvmStatic
        @BeforeClass
        fun startServer() {
            serverSetting = System.getProperty("mimenex.server")
            server = PlatformServer().start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() {
            server.close()
            val setting = serverSetting
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }

    /**
     * Runs the app for up to 15 s until condition holds, then asserts it again, so a wait that
     * ends without it fails here.
     */
    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(15_000, condition)
        assertTrue(condition())
    }

    /**
     * Collects the text of every TextView in the tree, depth first; any other view adds nothing,
     * so an empty group yields an empty list.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun aClosedDealIsListedFromTheHistory() {
        // Declares the custom tabs service action unbindable, so a bind to it fails under
        // Robolectric.
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        // what the splash does before it opens the trade room: the remote config and the platform config
        var started = false
        // Dispatchers.Unconfined runs the block on this thread up to its first suspension; waitFor
        // then drives the app until all three calls have returned and started is set.
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
            root.configRepository.loadIfAuthorized()
            started = true
        }
        waitFor { started }
        // the trade room shows an options asset, so the trades tab opens on its options deals
        root.graph.tabManager.selectAsset(BinAsset(
            id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
            schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
            status = Status("free", "free", Status.Criteria(null, 0, null), null),
            enabledTradingTypes = setOf("turbo", "binary"), paymentRateBlitz = 80, personalPaymentRate = null,
            paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
        ))
        val user = server.state.newUser("trader@example.com", "secret")
        // Saving the issued token signs the app in as the new user without a sign-in screen.
        root.tokenManager.saveToken(server.state.issueToken(user))
        // The deal's deal_type and the awaited request both use this type, so the entry matches
        // the history request the fragment makes.
        val type = root.accountManager.getAccountType()
        val now = System.currentTimeMillis()
        TradesRoutes.history(user) += buildJsonObject {
            put("uuid", "d-1"); put("id", "1"); put("asset_ric", "EURUSD"); put("asset_name", "EUR/USD")
            put("amount", 10000); put("status", "won"); put("deal_type", type); put("trend", "call")
            put("created_at", TradesRoutes.formatDate(now - 120_000)); put("open_quote_created_at", TradesRoutes.formatDate(now - 120_000))
            put("close_quote_created_at", TradesRoutes.formatDate(now - 60_000)); put("open_rate", 1.08)
            put("close_rate", 1.09); put("payment", 18000); put("payment_rate", 80); put("win", 18000)
            put("option_type", "turbo"); put("asset_id", 1)
        }

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = TradesFragmentFactory().createFragment()
        // commitNow attaches the fragment at once, so its view exists before the waits below.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        // The path shows the fragment asked for completed deals of the current type, e.g.
        // type=demo when the app reports demo.
        waitFor { server.requests.any { it.path!!.startsWith("/bo-deals-history/v3/deals/trade?status=completed&type=$type") } }
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.tradesRecyclerView)!!
        waitFor { list.isShown && texts(list).any { "EUR/USD" in it } }
        // Pausing, stopping and destroying the activity ends the fragment before the next test.
        controller.pause().stop().destroy()
    }

    /**
     * A deal that the user's other device opened (over the platform's socket) is settled by the server at
     * its expiry and the trades tab lists it from the history.
     */
    @Test
    fun aDealSettledAtItsExpiryIsListed() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        var started = false
        CoroutineScope(Dispatchers.Unconfined).launch {
            root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies()
            root.configRepository.loadIfAuthorized()
            started = true
        }
        waitFor { started }
        root.graph.tabManager.selectAsset(BinAsset(
            id = 1, name = "EUR/USD", ric = "EURUSD", isActive = true, type = 0, icon = Asset.Icon(null),
            schedule = emptyMap(), balanceTypeSet = setOf("demo", "real"),
            status = Status("free", "free", Status.Criteria(null, 0, null), null),
            enabledTradingTypes = setOf("turbo", "binary"), paymentRateBlitz = 80, personalPaymentRate = null,
            paymentRatesTurbo = mapOf("demo" to 85), paymentRatesStandard = mapOf("demo" to 80),
        ))
        val user = server.state.newUser("settled@example.com", "secret")
        root.tokenManager.saveToken(server.state.issueToken(user))
        val type = root.accountManager.getAccountType()

        val replied = java.util.concurrent.CountDownLatch(1)
        // Replacing "http" turns http into ws and https into wss; the socket is authorised with a
        // second token issued for the same user.
        val socket = server.baseUrl.replace("http", "ws") + "/" + StartRoutes.SOCKET_PATH + "?token=" + server.state.issueToken(user) + "&vsn=1.0.0"
        // Expiry two seconds from now, in epoch seconds, so the server settles the deal soon after
        // it opens.
        val expireAt = java.time.Instant.now().epochSecond + 2
        OkHttpClient().newWebSocket(Request.Builder().url(socket).build(), object : WebSocketListener() {
            override fun onOpen(webSocket: WebSocket, response: Response) {
                // A Phoenix-style channel message: topic bo, event create and ref 1, with a
                // payload for a turbo call on EURUSD of amount 5000 under the app's deal type.
                webSocket.send("""{"topic":"bo","event":"create","ref":"1","payload":{"ric":"EURUSD","deal_type":"$type",""" +
                    """"amount":5000,"trend":"call","option_type":"turbo","expire_at":$expireAt}}""")
            }
            override fun onMessage(webSocket: WebSocket, text: String) {
                // Any message containing phx_reply, the channel's reply to the pushed event,
                // releases the latch; the socket is then closed with the normal code 1000.
                if ("phx_reply" in text) { replied.countDown(); webSocket.close(1000, null) }
            }
        })
        // Fails if no reply comes within 10 s.
        assertTrue(replied.await(10, java.util.concurrent.TimeUnit.SECONDS))
        // Waits for the server to put the deal into the history at its expiry, past the two
        // seconds, before the fragment is created.
        waitFor { TradesRoutes.history(user).isNotEmpty() }

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = TradesFragmentFactory().createFragment()
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.tradesRecyclerView)!!
        waitFor { list.isShown && texts(list).any { "EUR/USD" in it } }
        controller.pause().stop().destroy()
    }
}
