/*
 * Builds OkHttp requests that carry the same headers: authorization version and token, device
 * alias, device type and user agent. The two public builders differ only in their URL.
 * buildRequest uses wsEndpointUrl with two fixed query parameters. buildSocketRequest uses
 * asEndpointUrl with parameters added by the DeviceHeaderInterceptor.
 */
package app.socket

import android.net.Uri
import app.api2.EndpointProvider
import app.money.AliasProvider
import app.network.addAuthorizationToken
import app.network.addAuthorizationVersion
import app.network.addDeviceId
import app.network.addDeviceType
import app.network.addUserAgent
import app.network3.DeviceHeaderInterceptor
import auth.token2.TokenManager
import okhttp3.Request

class SocketRequestBuilder(
    private val apiProvider: EndpointProvider,
    private val deviceIdProvider: AliasProvider,
    private val commonInterceptor: DeviceHeaderInterceptor,
    private val authTokenUseCase: TokenManager
) {

    /**
     * requireNotNull throws IllegalArgumentException when TokenManager has no token, so no request
     * is built before login.
     */
    fun buildRequest(): Request {
        return Request.Builder()
            .url(buildBaseUrl())
            .addAuthorizationVersion()
            .addAuthorizationToken(requireNotNull(authTokenUseCase.getToken()))
            .addDeviceId(deviceIdProvider.alias)
            .addDeviceType()
            .addUserAgent()
            .build()
    }

    /**
     * QuoteSubscription.createRequest uses this one for the quote socket connection.
     */
    fun buildSocketRequest(): Request {
        return Request.Builder()
            .url(buildSocketUrl())
            .addAuthorizationVersion()
            .addAuthorizationToken(requireNotNull(authTokenUseCase.getToken()))
            .addDeviceId(deviceIdProvider.alias)
            .addDeviceType()
            .addUserAgent()
            .build()
    }

    /**
     * appendQueryParameter keeps any query already in the endpoint and adds app_version=6240000
     * and vsn=2.0.0 after it, encoding the values as needed.
     */
    private fun buildBaseUrl() =
        Uri.parse(apiProvider.wsEndpointUrl)
            .buildUpon()
            .appendQueryParameter("app_version", "6240000")
            .appendQueryParameter("vsn", "2.0.0")
            .build()
            .toString()

    /**
     * The interceptor's appendLocaleAndVersion fills in the query on the builder before the URL is
     * built.
     */
    private fun buildSocketUrl() =
        commonInterceptor.appendLocaleAndVersion(Uri.parse(apiProvider.asEndpointUrl).buildUpon())
            .build()
            .toString()

    companion object
}
