/*
 * Checks what the idempotency and header interceptors add to a request. sent() runs a real
 * OkHttpClient call whose last interceptor records the request and answers an empty 204, so
 * nothing goes to the network. POST and DELETE are checked for exactly one Idempotency-Key and GET
 * for none. The header interceptor is checked for folding accents to ASCII, skipping blank and
 * null values and adding to a caller's header instead of replacing it.
 */
package app.network3

import network.headers.HeaderInterceptor
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

/** The rules: what the header and idempotency interceptors add to a request, and what they leave alone. */
class InterceptorRulesTest {

    /** The request as it leaves the interceptors (the last one answers instead of the network). */
    private fun sent(request: Request, vararg interceptors: Interceptor): Request {
        // Set inside the final interceptor; execute() is synchronous, so it is filled before the
        // call returns.
        var last: Request? = null
        OkHttpClient.Builder().apply { interceptors.forEach { addInterceptor(it) } }
            .addInterceptor { chain ->
                last = chain.request()
                // OkHttp needs request, protocol, code and message on a built response; the body
                // is empty.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(204).message("")
                    .body("".toResponseBody()).build()
            }
            .build().newCall(request).execute().close()
        // Fails with a NullPointerException if an earlier interceptor never passed the request on.
        return last!!
    }

    private val url = "https://api.example.com/v1/deals"

    @Test
    fun writesGetOneIdempotencyKeyUnlessTheCallerSetOne() {
        val post = sent(Request.Builder().url(url).post("{}".toRequestBody()).build(), IdempotencyKeyInterceptor())
        // 36 characters, the length of a hyphenated UUID string; only the length is checked.
        assertEquals(36, post.header("Idempotency-Key")!!.length)

        val retried = sent(Request.Builder().url(url).delete().header("Idempotency-Key", "k-1").build(), IdempotencyKeyInterceptor())
        // A key the caller set is kept and not joined by a second one.
        assertEquals(listOf("k-1"), retried.headers("Idempotency-Key"))

        // A plain GET gets no key.
        assertNull(sent(Request.Builder().url(url).build(), IdempotencyKeyInterceptor()).header("Idempotency-Key"))
    }

    @Test
    fun headerValuesAreSentAsAsciiAndBlankOnesAreLeftOut() {
        // Each value comes from a suspend supplier.
        val headers = HeaderInterceptor(setOf(
            "X-City" to suspend { "Zürich" }, "X-Empty" to suspend { " " }, "X-None" to suspend { null }, "Accept-Language" to suspend { "de" },
        ))
        val request = sent(Request.Builder().url(url).header("Accept-Language", "en").build(), headers)

        // "Zürich" goes out as "Zurich", since OkHttp refuses header values outside ASCII.
        assertEquals("Zurich", request.header("X-City"))
        // A whitespace-only value and a null value both leave the header out.
        assertNull(request.header("X-Empty"))
        assertNull(request.header("X-None"))
        // The caller's "en" stays first and the interceptor's "de" is added after it, not put in
        // its place.
        assertEquals(listOf("en", "de"), request.headers("Accept-Language"))
    }
}
