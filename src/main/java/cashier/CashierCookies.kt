/*
 * Sets a fixed group of session cookies in a WebView CookieManager, but only for URLs whose host
 * is the API host or one of its subdomains. The cookie values, including the auth token, are read
 * once when the object is built.
 */
package cashier

import android.net.Uri
import android.webkit.CookieManager
import app.api2.EndpointProvider
import auth.token2.TokenManager
import app.money.AliasProvider

internal class CashierCookies(
    deviceIdProvide: AliasProvider,
    authTokenUseCase: TokenManager,
    private val apiProvider: EndpointProvider
) {
    private val cookies = listOf(
        "authtoken" to authTokenUseCase.getToken(),
        "device_id" to deviceIdProvide.alias,
        "device_type" to "android",
        "authorization_version" to "2",
        "cashier_type" to "native"
    )

    fun applyCookies(cookieManager: CookieManager, url: String) {
        cookieManager.setAcceptCookie(true)
        if (isApiHost(url)) {
            cookies.forEach { cookieManager.setCookie(url, "${it.first}=${it.second}") }
            cookieManager.flush()
        }
    }

    private fun isApiHost(url: String): Boolean {
        // A URL with no host, such as a relative or malformed one, returns false, so no cookies
        // are set for it.
        val urlHost = Uri.parse(url).host ?: return false
        val apiHost = apiProvider.host
        return urlHost.equals(apiHost, ignoreCase = true) ||
            urlHost.endsWith(".$apiHost", ignoreCase = true)
    }

    companion object
}
