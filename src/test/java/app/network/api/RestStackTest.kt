/*
 * Checks services built like the app's ApiServices against a JDK HttpServer on a free loopback
 * port. The handler records each request's method and path along with its Idempotency-Key header.
 * It answers the about page and sign-out with success, and anything else with a 422 carrying a
 * field error. service() builds a fresh Retrofit with the idempotency and cache-control
 * interceptors, the app's error-handling call adapter and the JSON converter over Gson.
 */
package app.network.api

import android.app.Application
import app.browser.tabs.DataConversionExceptionRepository
import app.network3.CacheControlInterceptor
import app.network3.IdempotencyKeyInterceptor
import com.mimenex.trading.data.Response as ApiResponse
import com.mimenex.trading.data.converters.JsonConverterFactory
import com.mimenex.trading.data.rest.api.response.ContentResponse
import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.util.concurrent.CompletableFuture
import java.util.Collections
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Services built the way ApiServices builds them talk to a local server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RestStackTest {

    /**
     * Written on the server's handler thread and read by the test thread, hence synchronized; a
     * null value means the request came without the header.
     */
    private val requests = Collections.synchronizedMap(HashMap<String, String?>())
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
        createContext("/") { exchange ->
            requests[exchange.requestMethod + " " + exchange.requestURI.path] = exchange.requestHeaders.getFirst("Idempotency-Key")
            // The path alone decides status and body; an unknown page falls through to 422 with an
            // errors array.
            val (code, body) = when (exchange.requestURI.path) {
                "/en/static/about.json" -> 200 to """{"success":true,"data":{"body":"<p>About us</p>"}}"""
                "/v1/sign_out" -> 200 to """{"success":true,"data":{}}"""
                else -> 422 to """{"success":false,"errors":[{"field":"page","message":"Unknown page","code":"not_found"}]}"""
            }
            val bytes = body.toByteArray()
            exchange.responseHeaders.add("Content-Type", "application/json")
            // The length is the byte count, not the character count, so non-ASCII bodies would
            // still report the right size.
            exchange.sendResponseHeaders(code, bytes.size.toLong())
            // Closing the body stream completes the exchange.
            exchange.responseBody.use { it.write(bytes) }
        }
        // Started in the initializer, one server per test instance, and stopped by stop() after
        // each test.
        start()
    }
    /**
     * The real port is read back from the bound address, since 0 let the OS choose it.
     */
    private val baseUrl = "http://127.0.0.1:${server.address.port}/"

    /**
     * The executor runs each callback directly on the thread that hands it over, so no Android
     * main looper is needed.
     */
    private inline fun <reified T> service(): T = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(
            OkHttpClient.Builder()
                .addInterceptor(IdempotencyKeyInterceptor())
                .addInterceptor(CacheControlInterceptor(T::class.java, baseUrl))
                .build()
        )
        .addCallAdapterFactory(ErrorHandlingCallAdapterFactory(Executor { it.run() }, DataConversionExceptionRepository()))
        .addConverterFactory(JsonConverterFactory(GsonConverterFactory.create()))
        .build()
        .create(T::class.java)

    @After
    fun stop() = server.stop(0)

    @Test
    fun staticPageIsLoadedByLocaleAndWritesCarryAnIdempotencyKey() {
        val page = service<ContentApi>().getStaticContent("en", "about.json").execute().body()
        assertEquals("<p>About us</p>", page!!.data.body)
        // The GET reaches the server without an Idempotency-Key.
        assertNull(requests["GET /en/static/about.json"])

        service<PassportProfileApi>().signOut().execute()
        // The POST reaches the server with some Idempotency-Key; only its presence is checked.
        assertNotNull(requests["POST /v1/sign_out"])
    }

    @Test
    fun errorResponseReachesApiCallbackWithTheServerErrors() {
        // The future carries the asynchronous callback result back to the test thread, and get
        // fails the test after 10 seconds.
        val result = CompletableFuture<ApiErrorResponse<*>>()
        // Only onApiResponse completes normally; the other two complete exceptionally, so
        // result.get throws if the error is delivered any other way.
        service<ContentApi>().getStaticContent("en", "missing.json").enqueue(object : ApiCallback<ContentResponse?> {
            override fun onApiResponse(apiErrorResponse: ApiErrorResponse<ContentResponse?>) {
                result.complete(apiErrorResponse)
            }
            override fun onResponse(call: Call<ContentResponse?>, response: Response<ContentResponse?>) {
                result.completeExceptionally(AssertionError("success for an error response"))
            }
            override fun onFailure(call: Call<ContentResponse?>, t: Throwable) {
                result.completeExceptionally(t)
            }
        })
        val error = result.get(10, TimeUnit.SECONDS)
        assertEquals(422, error.code)
        // The error body comes back as the app's Response type, holding the server's single error
        // message.
        assertEquals("Unknown page", (error.errorBody as ApiResponse).errors.single().errorMessage)
    }
}
