package app.api2

import app.auth.ConfigRepositories
import app.mtls.HostCredentials
import app.mtls.MtlsSocketCredentialsProvider
import java.net.URI

open class EndpointProvider(
    private val apiHostConfig: HostConfigRepository,
    private val configRepository: ConfigRepositories,
    private val mtlsCredentialsRepository: MtlsSocketCredentialsProvider,
) {
    open val apiBaseUrl: String
        get() = server?.let { "$it/" } ?: "https://api.$host/"

    open val wsEndpointUrl: String
        get() = socketUrl(configRepository.requireConfig().wsEndpoint)

    open val asEndpointUrl: String
        get() = socketUrl(configRepository.requireConfig().asEndpoint)

    open val host: String
        get() = server?.let { URI(it).host } ?: apiHostConfig.getHostUrl()

    // With the server setting, sockets go to that server (ws/wss as its scheme) at the endpoint's path.
    private fun socketUrl(endpoint: String?): String =
        server?.let { it.replaceFirst("http", "ws") + "/" + endpoint.orEmpty().substringAfter('/', "") }
            ?: "wss://$endpoint"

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
        if (server == null) apiHostConfig.waitForValidHostConfig()
    }

    companion object {
        /**
         * The server every REST and socket call goes to instead of the configured hosts, e.g.
         * "http://127.0.0.1:8080"; set by the start command and the tests (-Dmimenex.server=...).
         */
        val server: String? get() = System.getProperty("mimenex.server")?.trimEnd('/')
    }
}
