/*
 * Keeps an OkHttp client for opening web sockets, rebuilding it each time the credentials flow
 * emits in the given scope. openWebSocket uses whichever client was built last. Null credentials
 * yield a client with OkHttp's default TLS settings and only the 10-second read timeout.
 */
package app.socket.mtls

import app.mtls.MtlsSocketCredentials
import app.mtls.MtlsSocketCredentialsProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class MtlsWebSocketClient(scope: CoroutineScope, mtlsCredentialsRepository: MtlsSocketCredentialsProvider) {

    // Properties
    private lateinit var httpClient: OkHttpClient

    // Initialization
    init {
        mtlsCredentialsRepository.credentialsFlow
            .onEach { mtlsSocketCredentials -> onUpdateCredentials(mtlsSocketCredentials) }
            .launchIn(scope)
    }

    private fun onUpdateCredentials(mtlsSocketCredentials: MtlsSocketCredentials?) {
        val httpClientBuilder = OkHttpClient.Builder()
            .readTimeout(10, TimeUnit.SECONDS)

        if (mtlsSocketCredentials != null) {
            httpClientBuilder.sslSocketFactory(
                mtlsSocketCredentials.sslSocketFactory,
                mtlsSocketCredentials.x509TrustManager,
            )
        }

        httpClient = httpClientBuilder.build()
    }

    /**
     * Call only after the credentials flow has emitted once; until then the lateinit httpClient is
     * unset and reading it throws.
     */
    fun openWebSocket(request: Request, listener: WebSocketListener): WebSocket =
        httpClient.newWebSocket(request, listener)

    companion object
}
