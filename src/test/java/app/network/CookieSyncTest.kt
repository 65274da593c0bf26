/*
 * Checks the in-memory cookie jar the payments client sends cookies from. One test stores
 * CookieData through the saveCookiesData extension and checks which requests get the cookies back
 * by host and path. The other checks that a cookie saved again under the same name replaces the
 * old one and that an expired cookie is removed.
 */
package app.network

import app.cookies.saveCookiesData
import okhttp3.Cookie
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/** Cookies saved for a URL go to the in-memory jar that the payments client sends with its requests. */
class CookieSyncTest {

    /**
     * A fresh jar for each test, since JUnit makes a new instance per test.
     */
    private val jar = InMemoryCookieJar()

    @Test
    fun savedCookiesAreSentForThatHostAndPathOnly() {
        val url = "https://api.example.com/platform/private/".toHttpUrl()
        // app_version is given as the Int 6240000 and is expected back as the string "6240000".
        jar.saveCookiesData(CookieData(url, mapOf("app_id" to "com.mimenex.trading", "app_version" to 6240000)))

        val sent = jar.loadForRequest("https://api.example.com/platform/private/payments".toHttpUrl())
        // A request below /platform/private/ on the same host gets both cookies.
        assertEquals(mapOf("app_id" to "com.mimenex.trading", "app_version" to "6240000"), sent.associate { it.name to it.value })
        // Same host outside the saved path gets none, and so does another host on the same path.
        assertTrue(jar.loadForRequest("https://api.example.com/news/".toHttpUrl()).isEmpty())
        assertTrue(jar.loadForRequest("https://other.example.com/platform/private/".toHttpUrl()).isEmpty())
    }

    @Test
    fun newerCookieReplacesOldOneAndExpiredOnesAreDropped() {
        val url = "https://example.com/".toHttpUrl()
        fun cookie(name: String, value: String, expiresAt: Long) =
            Cookie.Builder().domain("example.com").path("/").name(name).value(value).expiresAt(expiresAt).build()
        val later = System.currentTimeMillis() + 60_000
        jar.saveFromResponse(url, listOf(cookie("a", "1", later), cookie("b", "1", later)))
        // a becomes "2". b is sent with an expiry already past, so it removes the earlier b=1
        // instead of replacing it.
        jar.saveFromResponse(url, listOf(cookie("a", "2", later), cookie("b", "2", System.currentTimeMillis() - 1)))

        assertEquals(listOf("a" to "2"), jar.loadForRequest(url).map { it.name to it.value })
    }
}
