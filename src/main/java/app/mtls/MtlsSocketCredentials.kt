/*
 * Bundles an SSL socket factory with its X.509 trust manager.
 */
package app.mtls

import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.X509TrustManager

data class MtlsSocketCredentials(
    val sslSocketFactory: SSLSocketFactory,
    val x509TrustManager: X509TrustManager
)
