/*
 * Checks importing a PKCS#12 client certificate and reading it back, using an in-memory
 * KeyStoreSpi in place of the device store. MtlsKeyStoreManager and MtlsSslContextProvider both
 * get the same KeyStore through their lambdas, so a key imported through the provider is visible
 * through the manager and through MtlsHostCertificates built on it. One test imports a bundled
 * resource and expects a socket factory, a private key and a one-certificate chain. The other
 * gives invalid bytes and expects a null factory, a failed verification and an empty store.
 */
package app.mtls

import java.security.Key
import java.security.KeyStore
import java.security.KeyStoreSpi
import java.security.cert.Certificate
import java.util.Collections
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** A PKCS#12 client certificate is imported into the key store and gives an mTLS socket factory. */
class MtlsClientCertificateTest {

    /** Stands in for the device's AndroidKeyStore, which keeps private keys without a password. */
    private class MemoryKeyStoreSpi : KeyStoreSpi() {
        /**
         * Maps each alias to a key and its chain; a null key marks a certificate-only entry.
         * LinkedHashMap keeps aliases in insertion order.
         */
        private val entries = LinkedHashMap<String, Pair<Key?, Array<Certificate>>>()
        override fun engineGetKey(alias: String, password: CharArray?) = entries[alias]?.first
        override fun engineGetCertificateChain(alias: String) = entries[alias]?.second
        override fun engineGetCertificate(alias: String) = entries[alias]?.second?.firstOrNull()
        override fun engineGetCreationDate(alias: String) = Date()
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<Certificate>) {
            entries[alias] = key to chain
        }
        /**
         * The raw-bytes form is not supported; any import that used it would make the test fail
         * with this exception.
         */
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<Certificate>) = throw UnsupportedOperationException()
        /**
         * Stored with a null key, so it counts as a certificate entry and not a key entry.
         */
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) { entries[alias] = null to arrayOf(cert) }
        override fun engineSetEntry(alias: String, entry: KeyStore.Entry, protParam: KeyStore.ProtectionParameter?) {
            // Only PrivateKeyEntry is handled; any other entry type throws ClassCastException
            // here.
            val keyEntry = entry as KeyStore.PrivateKeyEntry
            entries[alias] = keyEntry.privateKey to keyEntry.certificateChain
        }
        override fun engineDeleteEntry(alias: String) { entries.remove(alias) }
        /**
         * Enumerates a copy of the keys, so later changes to the map do not affect an enumeration
         * already handed out.
         */
        override fun engineAliases() = Collections.enumeration(entries.keys.toList())
        override fun engineContainsAlias(alias: String) = alias in entries
        override fun engineSize() = entries.size
        override fun engineIsKeyEntry(alias: String) = entries[alias]?.first != null
        override fun engineIsCertificateEntry(alias: String) = entries[alias]?.first == null
        override fun engineGetCertificateAlias(cert: Certificate) = entries.entries.firstOrNull { it.value.second.firstOrNull() == cert }?.key
        /**
         * Store and load do nothing, so nothing outlives the KeyStore instance.
         */
        override fun engineStore(stream: java.io.OutputStream?, password: CharArray?) = Unit
        override fun engineLoad(stream: java.io.InputStream?, password: CharArray?) = Unit
    }

    /**
     * KeyStore's constructor is protected, hence the anonymous subclass. load(null) is needed
     * because KeyStore refuses operations until it has been loaded. JUnit builds a new test
     * instance for each test, so each test starts with an empty store.
     */
    private val keyStore = object : KeyStore(MemoryKeyStoreSpi(), null, "memory") {}.apply { load(null) }
    /**
     * The manager and the provider are given the very same store instance.
     */
    private val keyStoreManager = MtlsKeyStoreManager { keyStore }
    private val sslContextProvider = MtlsSslContextProvider(keyStoreManager) { keyStore }

    @Test
    fun importedCertificateGivesSocketFactoryAndWebViewCredentials() {
        // Nothing is in the store before the import.
        assertFalse(keyStoreManager.hasClientKey())
        val p12 = requireNotNull(javaClass.getResource("/mtls/client.p12")).readBytes()

        // Besides returning the factory, the call leaves the key in the store, which the
        // assertions below read back through the manager.
        assertNotNull(sslContextProvider.createSocketFactory(p12))

        val credentials = MtlsHostCertificates("example.com", keyStoreManager)
        assertTrue(credentials.hasClientKey())
        assertNotNull(credentials.getPrivateKey())
        // The bundled certificate has a chain of one, whose subject is "CN=test client".
        assertEquals("CN=test client", credentials.getCertificates()!!.single().subjectX500Principal.name)
    }

    @Test
    fun brokenCertificateIsRejectedAndLeavesNoKey() {
        // Sixteen bytes counting 0 to 15 are not a valid PKCS#12 file, so no factory is made.
        assertNull(sslContextProvider.createSocketFactory(ByteArray(16) { it.toByte() }))
        assertFalse(sslContextProvider.verifyCertificate(ByteArray(0)))
        // The failed calls must not leave a key or certificate behind.
        assertFalse(keyStoreManager.hasClientKey())
        assertNull(keyStoreManager.getCertificates())
    }
}
