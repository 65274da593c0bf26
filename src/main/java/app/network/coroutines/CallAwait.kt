/*
 * Suspends the caller until a Retrofit call, enqueued with an ApiCallback, finishes, then resumes
 * it with the response body or an exception. Transport failures become a RequestException that
 * carries the request URL. Error responses that arrive through onApiResponse become an
 * ApiException2 with their code, message and any parsed errors.
 */
package app.network.coroutines

import app.cookies.requestUrl
import app.network.ApiException2
import app.network.RequestException
import app.network.api.ApiCallback
import app.network.api.ApiErrorResponse
import app.network.api.requireBody
import com.mimenex.trading.data.rest.api.response.jsonapi.JsonApiResponse
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Response

internal suspend inline fun <T : JsonApiResponse<out Any>> Call<T>.await(): T =
    suspendCancellableCoroutine { continuation ->
        enqueue(object : ApiCallback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                continuation.resume(response.requireBody())
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                continuation.resumeWithException(RequestException(t, call.requestUrl))
            }

            // errorBody may be null, and then errors is passed as null.
            override fun onApiResponse(apiErrorResponse: ApiErrorResponse<T>) {
                with(apiErrorResponse) {
                    val exception = ApiException2(
                        message = message,
                        code = code,
                        requestUrl = url,
                        errors = errorBody?.errors,
                    )
                    continuation.resumeWithException(exception)
                }
            }
        })
    }
