package app.cookies

import app.startup.RequestLogStore
import com.mimenex.trading.data.Response
import retrofit2.Call
import app.cookies.awaitResponse as awaitCall

// Other names callers use for [awaitResponse]; each suspends until the body or an error arrives.

suspend inline fun <reified T : Response> Call<T>.await(logger: RequestLogStore? = null): T = awaitCall(logger)

suspend inline fun <reified T : Response> Call<T>.awaitBody(logger: RequestLogStore? = null): T = awaitCall(logger)

suspend inline fun <reified T : Response> Call<T>.awaitResult(logger: RequestLogStore? = null): T = awaitCall(logger)

object Calls {
    suspend inline fun <reified T : Response> Call<T>.awaitResponse(logger: RequestLogStore? = null): T = awaitCall(logger)
}

/** For services declared as Call<X?>: a missing body still ends in NullBodyException. */
@Suppress("UNCHECKED_CAST")
@JvmName("awaitNullableResponse")
suspend inline fun <reified T : Response> Call<T?>.awaitResponse(logger: RequestLogStore? = null): T =
    (this as Call<T>).awaitCall(logger)
