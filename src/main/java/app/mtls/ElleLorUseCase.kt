package app.mtls

import app.api2.HostConfig
import app.api2.HostConfigRepository
import app.core2.decodeBase64
import app.flow.stateDelegate
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Builds mTLS socket credentials from the host configuration certificate and exposes them as a [StateFlow].
 */
internal class ElleLorUseCase(
    apiHostConfig: HostConfigRepository,
    private val certificateParser: CashierCouponsRepository,
    private val keyStoreManager: MtlsKeyStoreManager,
) {
    var currentCertificate: MtlsHostCertificates? = null
        private set
    private val credentialsState = MutableStateFlow<MtlsSocketCredentials?>(null)
    val credentialsFlow: StateFlow<MtlsSocketCredentials?> = credentialsState
    var mtlsSocketCredentials by stateDelegate(credentialsState)
        private set

    init {
        // Every host config change recomputes both the certificate and the socket credentials.
        apiHostConfig.setConfigListener(::updateCertificates)
    }

    private fun createCredentials(certificate: ByteArray, hostConfig: HostConfig) = when {
        // An empty decoded certificate yields null without touching the key store.
        certificate.isEmpty() -> null
        certificateParser.verifyCertificate(certificate) ->
            MtlsHostCertificates(hostConfig.host, keyStoreManager)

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
            ?.let(certificateParser::createSocketFactory)
            ?.let { MtlsSocketCredentials(it, certificateParser.x509TrustManager) }
}
