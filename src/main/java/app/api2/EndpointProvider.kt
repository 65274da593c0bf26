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
        get() = apiHostConfig.hostUrl

    /**
     * Pairs the bare host, not the full URL, with the current mTLS credentials.
     */
    open fun createHostConfig() =
        HostCredentials(
            host = host,
            credentials = mtlsCredentialsRepository.credentials,
        )

    open fun createApiConfig() =
        HostCredentials(
            host = apiBaseUrl,
            credentials = mtlsCredentialsRepository.credentials,
        )

    /**
     * Suspends until the host config repository reports a valid config.
     */
    suspend fun refreshCredentials() {
        apiHostConfig.waitForValidHostConfig()
    }
}
