/*
 * Builds the pieces the cashier WebView needs and connects the client's callbacks to analytics and
 * navigation. createWebViewClient makes one client per provider, and its callback closes over that
 * provider and the given CashierActions. applyProviderCookies sets cookies on the process-wide
 * CookieManager for the provider's URL. setRequestListener passes a listener to the certificate
 * handler's injectScript.
 */
package cashier

import android.net.MailTo
import android.webkit.CookieManager
import android.webkit.WebViewClient
import com.mimenex.trading.common.analitycs.PaymentAnalytics
import app.mtls.WebViewClientCertHandler
import cashier2.CashierActions
import okhttp3.OkHttpClient
import app.cashier2.CashierCallback
import app.cashier2.PaymentProviderInfo
import app.cashier.SupportNavigator

internal class CashierWebViewFactory(
    private val httpClient: OkHttpClient,
    private val paymentAnalytics: PaymentAnalytics,
    private val webViewMtlsCertUseCase: WebViewClientCertHandler,
    private val cashierWebViewCookieUseCase: CashierCookies,
    private val cashierTransitionsNavigator: SupportNavigator
) {
    fun setRequestListener(onRequest: (String) -> Unit) {
        webViewMtlsCertUseCase.injectScript(onRequest)
    }

    fun applyProviderCookies(providerInfo: PaymentProviderInfo) {
        // Cookies are set only if the host of the provider URL is the API host or a subdomain of
        // it.
        cashierWebViewCookieUseCase.applyCookies(
            cookieManager = CookieManager.getInstance(),
            url = providerInfo.url
        )
    }

    fun createWebViewClient(
        providerInfo: PaymentProviderInfo,
        cashierNavigation: CashierActions
    ): WebViewClient =
        CashierWebViewClient(
            httpClient = httpClient,
            providerInfo = providerInfo,
            webViewMtlsCertUseCase = webViewMtlsCertUseCase,
            paymentProviderCallback = createCallback(providerInfo, cashierNavigation)
        )

    private fun createCallback(providerInfo: PaymentProviderInfo, cashierNavigation: CashierActions) = object : CashierCallback {
        override fun onMailTo(mailTo: MailTo) {
            cashierTransitionsNavigator.openMail(mailTo)
        }

        // Deep links are handed to the navigation without closing the cashier, unlike the three
        // outcomes below.
        override fun openDeepLink(url: String) {
            cashierNavigation.onOpenUrl(url)
        }

        override fun openUrl(url: String) {
            // Each closing outcome first records the close with the reason "redirect", then
            // navigates, and calls onClose last.
            paymentAnalytics.trackCashierClose("redirect")
            cashierTransitionsNavigator.openProviderRedirect(providerInfo.guid)
            cashierNavigation.onClose()
        }

        override fun onPaymentComplete() {
            paymentAnalytics.trackCashierClose("redirect")
            cashierNavigation.onClose()
        }

        override fun onPaymentFailed() {
            paymentAnalytics.trackCashierClose("redirect")
            cashierTransitionsNavigator.openTransactions()
            cashierNavigation.onClose()
        }
    }
}
