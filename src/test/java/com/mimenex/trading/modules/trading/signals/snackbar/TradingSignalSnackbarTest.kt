package com.mimenex.trading.modules.trading.signals.snackbar

import DorlaTor.OptionType
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.injection.graph
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.PlatformServer
import server.TradesRoutes
import com.mimenex.trading.ServerRule

/**
 * A signal the signals service published for the asset comes with the app's signals request
 * (trading-signals/v1/trading_signals); using it (DorveMexPresenter2.selectSignal, as the signals screen does) sets
 * the trade's expiration to the signal's and shows the new-signal snackbar (the view the trading tab holds) with
 * its direction; its close button hides it.
 */
@RunWith(AppHostRunner::class)
class TradingSignalSnackbarTest {

    companion object {
        private lateinit var server: PlatformServer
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

    private fun waitFor(condition: () -> Boolean) {
        ServerRule.runUntil(10_000, condition)
        assertTrue(condition())
    }

    @Test
    fun aUsedSignalShowsItsSnackbar() {
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val root = MainComponentProvider.requireValue() as TradingComponent
        val graph = root.graph
        // before it opens the trade room, the splash fetches the remote config and sets up the server's services
        var started = false
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies(); started = true }
        waitFor { started }
        val user = server.state.newUser("signals@example.com", "secret")
        root.tokenManager.saveToken(server.state.issueToken(user))
        // the service signals a turbo expiration of the trade panel
        val expiration = graph.expirationTracker.getExpirationsByType().getValue(OptionType.TURBO).last()
        TradesRoutes.publishSignal(server, "EURUSD", "call", expiration.expireAt.time - 30_000, expiration.expireAt.time)

        val call = CoroutineScope(Dispatchers.IO).async { graph.signalRepository.fetchSignals("EURUSD") }
        waitFor { call.isCompleted }
        val signal = runBlocking { call.await() }.single()

        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val snackbar = TradingSignalSnackbarView(controller.get())
        controller.get().setContentView(snackbar)
        graph.dorveMexPresenter2.selectSignal(signal)
        val card = snackbar.findViewById<View>(R.id.tradingSignalSnackbarRoot)
        val trend = snackbar.findViewById<TextView>(R.id.trendLabel)
        waitFor { card.isShown && trend.text.isNotEmpty() }
        assertEquals(expiration.expireAt, graph.expirationTracker.currentExpiration.expireAt)

        // the close control says so
        val close = snackbar.findViewById<TextView>(R.id.buttonLayout)
        assertEquals("Close", close.text.toString())
        close.performClick()
        waitFor { !card.isShown }
        assertFalse(card.isShown)
        // the signals list's item uses the signal by a button that says so
        val item = signals.ActualTradingSignalViewHolder(android.widget.FrameLayout(controller.get()), { _ -> })
        assertEquals("Use signal", item.itemView.findViewById<TextView>(R.id.useButton).text.toString())
        controller.pause().stop().destroy()
    }
}
