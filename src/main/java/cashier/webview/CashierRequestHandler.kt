/*
 * Implements CashierRequestCallback by passing certificate requests to a WebViewClientCertHandler
 * and resource requests to a CashierRequestInterceptor. The interceptor's response is returned as
 * it is.
 */
package cashier.webview

import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

import app.cashier3.CashierRequestInterceptor
import app.mtls.WebViewClientCertHandler

class CashierRequestHandler(
    private val webViewMtlsCertUseCase: WebViewClientCertHandler,
    private val cashierWebResourcesUseCase: CashierRequestInterceptor,
) : CashierRequestCallback {

    override fun onClientCertRequest(request: ClientCertRequest) {
        webViewMtlsCertUseCase.handleClientCertRequest(request)
    }

    override fun interceptRequest(request: WebResourceRequest): WebResourceResponse? {
        return cashierWebResourcesUseCase.intercept(request)
    }

    /**
     * Hands the URL listener to the certificate handler's injectScript, which decides when
     * onRequest runs.
     */
    fun registerRequestListener(onRequest: (url: String) -> Unit) {
        webViewMtlsCertUseCase.injectScript(onRequest)
    }
}
