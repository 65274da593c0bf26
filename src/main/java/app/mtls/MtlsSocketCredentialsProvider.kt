package app.mtls

import delegates.stateFlowDelegate
import app.api2.HostConfig
import app.api2.HostConfigRepository
import app.crypto2.decodeBase64
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds mTLS socket credentials from the host configuration certificate and exposes them as a [StateFlow].
 */
class MtlsSocketCredentialsProvider(
    apiHostConfig: HostConfigRepository,
    private val mtlsCertificateParser: MtlsSslContextProvider,
    private val mtlsKeyStoreManager: MtlsKeyStoreManager,
) {
    var currentCertificate: MtlsHostCertificates? = null
        private set
    private val credentialsState = MutableStateFlow<MtlsSocketCredentials?>(null)
    val credentialsFlow: StateFlow<MtlsSocketCredentials?> = credentialsState
    var mtlsSocketCredentials by stateFlowDelegate(credentialsState)
        private set

    init {
        // Every host config change recomputes both the certificate and the socket credentials.
        apiHostConfig.setConfigListener(::updateCertificates)
    }

    private fun createCredentials(certificate: ByteArray, hostConfig: HostConfig) = when {
        // An empty decoded certificate yields null without touching the key store.
        certificate.isEmpty() -> null
        mtlsCertificateParser.verifyCertificate(certificate) ->
            MtlsHostCertificates(hostConfig.host, mtlsKeyStoreManager)

        else -> null
    }

    /**
     * Each update imports the certificate twice, once to verify it and once to build the socket
     * factory.
     */
    private fun updateCertificates(hostConfig: HostConfig) {
        val certificate = hostConfig.certificate.decodeBase64()
        currentCertificate = createCredentials(certificate, hostConfig)
        mtlsSocketCredentials = createSocketCredentials(certificate)
    }

    private fun createSocketCredentials(certificate: ByteArray): MtlsSocketCredentials? =
        certificate
            .takeUnless(ByteArray::isEmpty)
            ?.let(mtlsCertificateParser::createSocketFactory)
            ?.let { MtlsSocketCredentials(it, mtlsCertificateParser.x509TrustManager) }
}
