package app.mtls

import dagger.Lazy
import reporting.ErrorReporter
import java.io.IOException
import java.security.KeyManagementException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.security.spec.InvalidKeySpecException
import javax.net.ssl.KeyManagerFactory
import javax.net.ssl.SSLContext
import javax.net.ssl.SSLSocketFactory
import javax.net.ssl.TrustManager
import javax.net.ssl.TrustManagerFactory
import javax.net.ssl.X509TrustManager

class MtlsSslContextProvider(
    private val keyStoreManager: MtlsKeyStoreManager,
    private val keyStore: Lazy<KeyStore>,
) {
    /**
     * Loaded once and shared, so the socket factory and x509TrustManager always use the same trust
     * managers.
     */
    private val trustManagers by lazy { loadDefaultTrustManagers() }

    // Reports expected certificate and key store failures; anything else is rethrown.
    private fun onCertificateError(cause: Throwable) {
        // Only key store and certificate failures are reported; any other Throwable escapes the
        // calling catch block.
        when (cause) {
            is CertificateException,
            is IOException,
            is NoSuchAlgorithmException,
            is KeyStoreException,
            is UnrecoverableKeyException,
            is KeyManagementException,
            is InvalidKeySpecException -> ErrorReporter.report(CertificateLoadException(cause))

            else -> throw cause
        }
    }

    fun createSocketFactory(certificate: ByteArray): SSLSocketFactory? = try {
        // A false import returns null without reporting anything; the key store is read only after
        // a successful import.
        if (keyStoreManager.importPkcs12(certificate, EMPTY_PASSWORD)) {
            val keyManagerFactory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm())
            keyManagerFactory.init(keyStore.get(), null)

            // Create context and return socket factory
            SSLContext.getInstance("TLS").apply {
                init(keyManagerFactory.keyManagers, trustManagers, SecureRandom())
            }.socketFactory
        } else null
    } catch (e: Throwable) {
        // Returns null only for reported failure types, because onCertificateError rethrows
        // everything else.
        onCertificateError(e)
        null
    }

    fun verifyCertificate(certificate: ByteArray): Boolean = try {
        keyStoreManager.importPkcs12(certificate, EMPTY_PASSWORD)
    } catch (e: Throwable) {
        onCertificateError(e)
        false
    }

    /**
     * Assumes the default factory's first trust manager is an X509TrustManager; otherwise the cast
     * throws ClassCastException.
     */
    val x509TrustManager: X509TrustManager get() = trustManagers[0] as X509TrustManager

    class CertificateLoadException(cause: Throwable) : Throwable(cause)

    companion object {
        private val EMPTY_PASSWORD = CharArray(0)

        private fun loadDefaultTrustManagers(): Array<TrustManager> {
            val trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm())
            // A null KeyStore makes the factory use the platform's default trusted certificates.
            trustManagerFactory.init(null as KeyStore?)
            return trustManagerFactory.trustManagers
        }
    }
}
