/*
 * Lets CashierWebViewClient pass client-certificate requests and resource interception to a
 * separate implementation.
 */
package cashier.webview

import android.webkit.ClientCertRequest
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse

interface CashierRequestCallback {
    fun onClientCertRequest(request: ClientCertRequest)

    fun interceptRequest(request: WebResourceRequest): WebResourceResponse?
}
