package app.cookies

import app.network.CookieData
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Saves multiple cookies to a CookieJar for the given URL.
 *
 * @param url The URL associated with the cookies.
 * @param cookies A map of cookie names and their values; entries with null values are skipped.
 */
fun CookieJar.saveCookies(url: HttpUrl, cookies: Map<String, Any?>) {
    // Every cookie takes the request's host as its domain and the URL's encoded path, e.g.
    // /api/v1.
    val domain = url.host
    val path = url.encodedPath
    // Null values are dropped; the rest are stored via toString().
    saveFromResponse(url, cookies
        .filterValues { it != null }
        .map { cookie ->
            Cookie.Builder()
                .domain(domain)
                .path(path)
                .name(cookie.key)
                .value(cookie.value.toString())
                .build()
        }
    )
}

fun CookieJar.saveCookiesData(cookieData: CookieData) {
    saveCookies(cookieData.httpUrl, cookieData.cookies)
}
