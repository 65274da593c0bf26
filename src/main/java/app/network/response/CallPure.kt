package app.network.response

import app.cookies.awaitResponse
import com.mimenex.trading.data.Response
import retrofit2.Call

/** Awaits the call and returns its body, like app.cookies.awaitResponse without a request log. */
suspend inline fun <reified T : Response> Call<T>.pure(): T = awaitResponse()
