/*
 * Stores one mTLS client identity, a private key with its certificate chain, under a fixed alias
 * in a lazily supplied key store. importPkcs12 writes that identity from the first entry of a
 * PKCS#12 file, and the getters and hasClientKey read it back. Each public method catches
 * failures, reports known key store, certificate and I/O errors through handleError, and then
 * returns null or false.
 */
package app.mtls

import dagger.Lazy
import reporting.ErrorReporter
import java.io.ByteArrayInputStream
import java.io.IOException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.PrivateKey
import java.security.UnrecoverableKeyException
import java.security.cert.Certificate
import java.security.cert.CertificateException
import java.security.cert.X509Certificate
import java.util.NoSuchElementException

class MtlsKeyStoreManager(
    private val keyStoreProvider: Lazy<KeyStore>
) {
    /**
     * An empty PKCS#12 alias list makes nextElement throw NoSuchElementException, which is
     * reported with a message. The listed checked exceptions are reported wrapped, and any other
     * error propagates out of the caller's catch.
     */
    private fun handleError(cause: Throwable) {
        if (cause is NoSuchElementException) {
            ErrorReporter.report(MtlsKeyStoreException("Empty aliases"))
            return
        }

        when (cause) {
            is CertificateException,
            is IOException,
            is NoSuchAlgorithmException,
            is KeyStoreException,
            is UnrecoverableKeyException -> ErrorReporter.report(MtlsKeyStoreException(cause))

            else -> throw cause
        }
    }

    fun getPrivateKey(): PrivateKey? {
        return try {
            if (!keyStoreProvider.get().containsAlias(ANDROID_KEY_STORE_ALIAS)) return null
            // The key is read with a null password, which matches the null protection that
            // importPkcs12 uses when it stores the entry. A key that is not a private key gives
            // null.
            keyStoreProvider.get().getKey(ANDROID_KEY_STORE_ALIAS, null) as? PrivateKey
        } catch (cause: Throwable) {
            handleError(cause)
            null
        }
    }

    fun importPkcs12(p12Data: ByteArray, password: CharArray): Boolean {
        return try {
            // use closes the byte stream once load has read it, and the value kept is the loaded
            // PKCS12 key store.
            val inputStream = ByteArrayInputStream(p12Data)
                .use { inputStream ->
                    KeyStore.getInstance(PKCS_12)
                        .apply {
                            load(inputStream, password)
                        }
                }

            // Only the first alias is imported, and any further entries in the file are ignored.
            val alias = inputStream.aliases().nextElement()

            val privateKey = inputStream.getKey(alias, password) as? PrivateKey
            val certChain = inputStream.getCertificateChain(alias)

            if (privateKey == null || certChain.isNullOrEmpty()) {
                ErrorReporter.report(MtlsKeyStoreException("Invalid PKCS#12: missing key or certificates"))
                return false
            }

            // The fixed alias is cleared before writing, so the imported key and chain replace any
            // earlier identity.
            if (keyStoreProvider.get().containsAlias(ANDROID_KEY_STORE_ALIAS)) {
                keyStoreProvider.get().deleteEntry(ANDROID_KEY_STORE_ALIAS)
            }

            val entry = KeyStore.PrivateKeyEntry(privateKey, certChain)
            keyStoreProvider.get().setEntry(ANDROID_KEY_STORE_ALIAS, entry, null)
            true
        } catch (cause: Throwable) {
            handleError(cause)
            false
        }
    }

    fun hasClientKey() = try {
        // True only when the alias exists and holds a key, so an entry holding only a certificate
        // counts as no client key.
        keyStoreProvider.get().containsAlias(ANDROID_KEY_STORE_ALIAS) &&
                keyStoreProvider.get().isKeyEntry(ANDROID_KEY_STORE_ALIAS)
    } catch (cause: Throwable) {
        handleError(cause)
        false
    }

    fun getCertificateChain(): List<Certificate>? = try {
        if (!keyStoreProvider.get().containsAlias(ANDROID_KEY_STORE_ALIAS)) {
            null
        } else {
            keyStoreProvider.get()
                .getCertificateChain(ANDROID_KEY_STORE_ALIAS)
                ?.toList()
        }
    } catch (cause: Throwable) {
        handleError(cause)
        null
    }

    /**
     * Keeps only X.509 certificates and turns an empty result into null, so a chain with no X.509
     * certificate yields null rather than an empty array.
     */
    fun getCertificates(): Array<X509Certificate>? =
        getCertificateChain()?.mapNotNull { certificate ->
            if (certificate is X509Certificate) {
                certificate
            } else {
                null
            }
        }?.toTypedArray()?.takeIf { it.isNotEmpty() }

    companion object {
        private const val ANDROID_KEY_STORE_ALIAS = "mtls_client_key"
        private const val PKCS_12 = "PKCS12"
    }
}
