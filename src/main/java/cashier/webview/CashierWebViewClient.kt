/*
 * Turns WebView navigation and loading events into CashierClientCallback calls by matching URL
 * paths with the query string removed. Both shouldOverrideUrlLoading overloads go through
 * shouldOverride, which reports the navigation first and then decides whether the WebView skips
 * loading. Certificate requests and interception go to CashierRequestCallback.
 */
package cashier.webview

import android.graphics.Bitmap
import android.net.MailTo
import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import app.core2.isNonHttpUrl

import okhttp3.HttpUrl.Companion.toHttpUrl

class CashierWebViewClient(
    private val onPageStartedCallback: (path: String) -> Unit,
    private val cashierClientCallback: CashierClientCallback,
    private val cashierRequestCallback: CashierRequestCallback
) : WebViewClient() {

    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        return shouldOverride(view.url, url)
    }

    override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
        return shouldOverride(view.url, request.url.toString())
    }

    /**
     * Both arguments arrive without queries, so leaving /withdraw/no_purses?x for /cashier?y still
     * matches.
     */
    private fun isNoPursesRedirect(fromUrl: String, toUrl: String): Boolean {
        return fromUrl.endsWith("/withdraw/no_purses") && toUrl.endsWith("/cashier")
    }

    // Returns true when the WebView must not load the URL itself:
    // the trading page completes the flow, non-http URLs are not loaded.
    private fun handleNavigation(urlPath: String): Boolean {
        // For example, .../trading calls onComplete and returns true, .../cashier returns false so
        // the WebView loads it, and mailto:a@b returns true.
        return if (urlPath.endsWith("/trading")) {
            cashierClientCallback.onComplete()
            true
        } else {
            !urlPath.startsWith("http")
        }
    }

    private fun dispatchNavigation(fromUrl: String?, toUrl: String) {
        // A null fromUrl becomes an empty path, which never matches the no-purses redirect.
        val fromPath = fromUrl?.substringBefore('?').orEmpty()
        val toPath = toUrl.substringBefore('?')
        // Only the first matching branch fires, so a mailto: URL is never also reported as
        // external.
        when {
            isNoPursesRedirect(fromPath, toPath) -> {
                cashierClientCallback.onWithdrawNoPurses()
            }
            toPath.endsWith("/information/contacts") || toPath.endsWith("/information/about") -> {
                cashierClientCallback.onInformationPage()
            }
            toPath.startsWith("mailto:") -> {
                cashierClientCallback.onMailto(MailTo.parse(toUrl))
            }
            toPath.endsWith("/cashier/transactions") -> {
                // This parses the full URL, query included. toHttpUrl throws for non-http(s)
                // strings, and a missing transaction parameter gives null.
                val transactionId = toUrl.toHttpUrl().queryParameter("transaction")
                cashierClientCallback.onTransaction(transactionId)
            }
            toPath.isNonHttpUrl() -> cashierClientCallback.onExternalUrl(toUrl)
        }
    }

    fun shouldOverride(fromUrl: String?, toUrl: String): Boolean {
        // Callbacks fire even for URLs the WebView then loads itself.
        dispatchNavigation(fromUrl, toUrl)
        return handleNavigation(toUrl.substringBefore('?'))
    }

    override fun doUpdateVisitedHistory(view: WebView, url: String, isReload: Boolean) {
        cashierClientCallback.onPageUpdated()
    }

    /**
     * Both this and doUpdateVisitedHistory report onPageUpdated, so one navigation can report it
     * twice.
     */
    override fun onPageFinished(view: WebView, url: String) {
        cashierClientCallback.onPageUpdated()
    }

    override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
        val path = url.substringBefore('?')
        // A path like /cashier/withdraw does not end with /cashier, so it reaches the withdrawal
        // branch. Unmatched paths report no page.
        when {
            path.endsWith("/cashier") ||
                path.endsWith("/cardPayment") -> cashierClientCallback.onPage("deposit")

            path.endsWith("/cashier/withdraw") -> cashierClientCallback.onPage("withdrawal")

            path.endsWith("/cashier/transactions") -> cashierClientCallback.onPage("transactions")

            path.endsWith("/information/contacts") ||
                path.endsWith("/information/about") -> cashierClientCallback.onPage("contacts")
        }
        onPageStartedCallback(path)
    }

    override fun onReceivedClientCertRequest(view: WebView, request: ClientCertRequest) {
        cashierRequestCallback.onClientCertRequest(request)
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        val url = request?.url
        val statusCode = errorResponse?.statusCode
        // The error is reported only when both the URL and the status code are present.
        if (url != null && statusCode != null) {
            cashierClientCallback.onHttpError(url, statusCode)
        }
    }

    override fun shouldInterceptRequest(
        view: WebView,
        request: WebResourceRequest
    ): WebResourceResponse? {
        // A null here means the request was not intercepted, so default handling applies.
        return cashierRequestCallback.interceptRequest(request)
            ?: super.shouldInterceptRequest(view, request)
    }

    companion object
}
