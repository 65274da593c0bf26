package com.mimenex.trading.modules.cashier

import com.mimenex.trading.AppHostRunner
import android.content.Intent
import android.os.Looper
import android.webkit.WebView
import app.cashier.CashierOpeningArguments
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.R
import org.junit.Assert.assertTrue
import org.junit.Test
import server.PlatformServer
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The web cashier opened with CashierLauncher's "arguments" extra shows the cashier page
 * of the action in its WebView, at the server setting as given (scheme, host and port).
 */
@RunWith(AppHostRunner::class)
class CashierActivityTest {

    @Test
    fun theWebCashierLoadsTheCashierPageOfItsArguments() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val setting = System.getProperty("mimenex.server")
        val server = PlatformServer().start()
        // a signed-in user: the cashier's cookies carry the session token
        (MainComponentProvider.requireValue() as TradingComponent).tokenManager.saveToken("session-token")
        val intent = Intent(RuntimeEnvironment.getApplication(), CashierActivity::class.java)
            .putExtra("arguments", CashierOpeningArguments(action = "payment_action", openFrom = "trading", amount = 5000))
        val controller = Robolectric.buildActivity(CashierActivity::class.java, intent).setup()
        try {
            shadowOf(Looper.getMainLooper()).idle()
            val webView = controller.get().findViewById<WebView>(R.id.cashierWebView)
            val url = shadowOf(webView).lastLoadedUrl
            assertTrue(url, url.startsWith("${server.baseUrl}/api/v2/cashier/payment?") && "amount=50" in url)
        } finally {
            controller.pause().stop().destroy()
            // the closed activity takes the process out of the foreground, so the next test's app starts afresh
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
            server.close()
            if (setting != null) System.setProperty("mimenex.server", setting) else System.clearProperty("mimenex.server")
        }
    }
}
