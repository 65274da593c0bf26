package api

import retrofit2.Response
import app.network.api.requireBody as requireResponseBody

/** The same as app.network.api.requireBody, for callers that import it from here. */
fun <T : Any> Response<T>.requireBody(): T = requireResponseBody()
