package cookies

import app.startup.RequestLogStore
import com.mimenex.trading.data.Response
import retrofit2.Call
import app.cookies.awaitResponse as awaitCall

/** The same as app.cookies.awaitResponse, for callers that import it from here. */
suspend inline fun <reified T : Response> Call<T>.awaitResponse(logger: RequestLogStore? = null): T = awaitCall(logger)
