/*
 * Gives one host a view of the stored client identity by passing every query straight to the key
 * store manager, which keeps a single identity for all hosts.
 */
package app.mtls

import java.security.PrivateKey
import java.security.cert.X509Certificate

class MtlsHostCertificates
internal constructor(
    val host: String,
    private val keyStoreManager: MtlsKeyStoreManager
) {
    fun hasClientKey(): Boolean {
        return keyStoreManager.hasClientKey()
    }

    fun getCertificates(): Array<X509Certificate>? {
        return keyStoreManager.getCertificates()
    }

    fun getPrivateKey(): PrivateKey? {
        return keyStoreManager.getPrivateKey()
    }
}
