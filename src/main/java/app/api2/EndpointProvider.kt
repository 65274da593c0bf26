package app.api2

import app.auth.ConfigRepositories
import app.mtls.HostCredentials
import app.mtls.MtlsSocketCredentialsProvider

open class EndpointProvider(
    private val apiHostConfig: HostConfigRepository,
    private val configRepository: ConfigRepositories,
    private val mtlsCredentialsRepository: MtlsSocketCredentialsProvider,
) {
    open val apiBaseUrl: String
        get() = "https://api.$host/"

    open val wsEndpointUrl: String
        get() = "wss://${configRepository.requireConfig().wsEndpoint}"

    open val asEndpointUrl: String
        get() = "wss://${configRepository.requireConfig().asEndpoint}"

    open val host: String
        get() = apiHostConfig.getHostUrl()

    /**
     * Pairs the bare host, not the full URL, with the current mTLS credentials.
     */
    open fun createHostConfig() =
        HostCredentials(
            host = host,
            mtlsSocketCredentials = mtlsCredentialsRepository.mtlsSocketCredentials,
        )

    open fun createApiConfig() =
        HostCredentials(
            host = apiBaseUrl,
            mtlsSocketCredentials = mtlsCredentialsRepository.mtlsSocketCredentials,
        )

    /**
     * Suspends until the host config repository reports a valid config.
     */
    suspend fun refreshCredentials() {
        apiHostConfig.waitForValidHostConfig()
    }
}
