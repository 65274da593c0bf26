package app.network.api

import retrofit2.Response

/** Returns the response body, or throws [NullBodyException] when the body is missing. */
fun <T : Any> Response<T>.requireBody(): T = body() ?: throw NullBodyException(this)
