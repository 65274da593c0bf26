/*
 * Watches WebView navigation in the cashier and turns certain URLs into callback events. It also
 * forwards client-certificate requests and sends the provider's page request through OkHttp.
 * handleUrl fires the callback and also decides whether the WebView loads the URL: any URL not
 * starting with "http" is blocked, and every other URL still loads. The proxy path runs only when
 * the provider supplies extra headers.
 */
package cashier

import android.net.MailTo
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import app.mtls.WebViewClientCertHandler
import network.execute
import network.isDeepLink
import network.readBody
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import app.cashier2.CashierCallback
import app.cashier2.CashierPaths
import app.cashier2.PaymentProviderInfo

internal class CashierWebViewClient(
    private val httpClient: OkHttpClient,
    private val providerInfo: PaymentProviderInfo,
    private val webViewMtlsCertUseCase: WebViewClientCertHandler,
    private val paymentProviderCallback: CashierCallback
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String) = handleUrl(url)
    override fun shouldOverrideUrlLoading(
        view: WebView,
        request: WebResourceRequest
    ): Boolean = handleUrl(request.url.toString())

    private fun handleUrl(toUrl: String): Boolean {
        val path = toUrl.substringBefore('?')
        // Branches are tried in order and the first match wins, so "/trading" and
        // "/cashier/transactions" take priority over the CashierPaths list.
        when {
            path.endsWith("/trading") -> paymentProviderCallback.onPaymentComplete()
            path.endsWith("/cashier/transactions") -> paymentProviderCallback.onPaymentFailed()
            CashierPaths.paths.any { path.endsWith(it) } -> {
                paymentProviderCallback.openUrl(toUrl)
                return toUrl.isNonHttpUrl()
            }

            path.startsWith("mailto:") -> paymentProviderCallback.onMailTo(MailTo.parse(toUrl))
            isDeepLink(path) -> paymentProviderCallback.openDeepLink(toUrl)
        }
        return toUrl.isNonHttpUrl()
    }

    private fun String.isNonHttpUrl(): Boolean = this.startsWith("http").not()

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
        webViewMtlsCertUseCase.handleClientCertRequest(request)
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // The provider's page request is proxied so its extra headers can be sent along.
        if (providerInfo.headers.isNotEmpty() && request.url.toString() == providerInfo.url) {
            try {
                // When a key is in both maps, Map.plus keeps the WebView's own request header over
                // the provider's.
                val headers = (providerInfo.headers + request.requestHeaders).toHeaders()

                val response = execute(
                    httpClient,
                    providerInfo.method,
                    request.url,
                    headers,
                    providerInfo.body
                )

                return WebResourceResponse(
                    response.readBody().orEmpty(),
                    response.header("content-encoding", "utf-8"),
                    response.body!!.byteStream()
                ).apply {
                    responseHeaders = response.headers.toMap()
                }
            } catch (e: Throwable) {
                // If the proxied call fails in any way, the WebView loads the request itself.
                return super.shouldInterceptRequest(view, request)
            }
        }

        return super.shouldInterceptRequest(view, request)
    }

    companion object
}
