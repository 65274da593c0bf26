/*
 * Pairs an HttpUrl with a map of cookie values keyed by string.
 */
package app.network

import okhttp3.HttpUrl

data class CookieData(
    val httpUrl: HttpUrl,
    val cookies: Map<String, Any>
)
