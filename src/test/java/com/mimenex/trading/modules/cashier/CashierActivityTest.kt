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
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Job 109: the web cashier opened with CashierLauncher's "arguments" extra shows the cashier page
 * of the action in its WebView.
 */
@RunWith(AppHostRunner::class)
class CashierActivityTest {

    @Test
    fun theWebCashierLoadsTheCashierPageOfItsArguments() {
        // a signed-in user: the cashier's cookies carry the session token
        (MainComponentProvider.requireValue() as TradingComponent).tokenManager.saveToken("session-token")
        val intent = Intent(RuntimeEnvironment.getApplication(), CashierActivity::class.java)
            .putExtra("arguments", CashierOpeningArguments(action = "payment_action", openFrom = "trading"))
        val activity = Robolectric.buildActivity(CashierActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val webView = activity.findViewById<WebView>(R.id.cashierWebView)
        val url = shadowOf(webView).lastLoadedUrl
        assertTrue(url, url.contains("cashier"))
    }
}
