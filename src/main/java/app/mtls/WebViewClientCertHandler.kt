/*
 * Answers WebView client certificate requests with the stored mTLS identity and supplies a script
 * that sends credentialed requests to configured endpoints. Both paths read the current
 * certificate from the credentials provider. A request is granted only for the matching host or
 * one of its subdomains, and the script is offered only when a client key is stored.
 */
package app.mtls

import android.webkit.ClientCertRequest
import app.auth.ConfigRepositories

class WebViewClientCertHandler(
    private val configRepository: ConfigRepositories,
    private val mtlsCredentialsRepository: MtlsSocketCredentialsProvider
) {
    /**
     * The script is built once on first use, so later config changes do not alter it.
     */
    private val lazyScript by lazy { configRepository.buildScript() }

    private fun getScript() = lazyScript

    fun injectScript(onRequest: (String) -> Unit) {
        val credentials = mtlsCredentialsRepository.currentCertificate ?: return

        if (credentials.hasClientKey()) {
            onRequest(getScript())
        }
    }

    fun handleClientCertRequest(request: ClientCertRequest) {
        val credentials = mtlsCredentialsRepository.currentCertificate
        if (credentials == null || !matchesHost(request.host, credentials.host)) {
            request.cancel()
            return
        }

        val privateKey = credentials.getPrivateKey()
        val certificates = credentials.getCertificates()

        // The request proceeds only with both a key and at least one certificate; otherwise it is
        // cancelled.
        if (privateKey != null && !certificates.isNullOrEmpty()) {
            request.proceed(privateKey, certificates)
            return
        }

        request.cancel()
    }

    /**
     * For example, the expected host example.com matches EXAMPLE.com and api.example.com but not
     * badexample.com, because a suffix match needs the leading dot.
     */
    private fun matchesHost(requestHost: String?, expectedHost: String): Boolean {
        if (requestHost.isNullOrEmpty() || expectedHost.isEmpty()) return false
        return requestHost.equals(expectedHost, ignoreCase = true) ||
                requestHost.endsWith(".$expectedHost", ignoreCase = true)
    }

    companion object {
        private fun ConfigRepositories.buildScript(): String {
            val config = requireConfig()

            return """
            javascript:(function f() {
                const xhr = new XMLHttpRequest();
                xhr.open("GET", "https://${config.wsEndpoint}", true);
                xhr.setRequestHeader("Access-Control-Allow-Origin", "*");
                xhr.withCredentials = true;
                xhr.onreadystatechange = () => {};
                xhr.send();
                const xhr2 = new XMLHttpRequest();
                xhr2.open("GET", "https://${config.asEndpoint}", true);
                xhr2.withCredentials = true;
                xhr2.send();
            })()
        """
        }
    }
}
