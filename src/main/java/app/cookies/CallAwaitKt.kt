/*
 * Turns Retrofit calls into suspend functions and records request progress in a RequestLogStore
 * under each call's request URL. awaitResponse enqueues the call and resumes the coroutine from
 * whichever callback fires. A response resumes it with the body. A transport failure resumes it
 * with RequestException, and an API error resumes it with ApiException2. fetchErrorTranslations
 * uses Retrofit's await instead and records a LOADING entry before the call and a SUCCESS entry
 * after it.
 */
package app.cookies

import app.network.ApiException2
import app.network.RequestException
import app.network.api.ApiCallback
import app.network.api.ApiErrorResponse
import app.network.api.requireBody
import app.startup.RequestLogStore
import app.startup.RequestLogStore.RequestStatus

import com.mimenex.trading.data.Response
import com.mimenex.trading.data.rest.api.response.ErrorTranslationsResponse

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.HttpUrl

import retrofit2.Call
import retrofit2.await
import retrofit2.Response as RetrofitResponse

suspend inline fun <reified T : Response> Call<T>.awaitResponse(
        logger: RequestLogStore? = null
): T = suspendCancellableCoroutine { continuation ->
    enqueue(object : ApiCallback<T> {

        override fun onResponse(call: Call<T>, response: RetrofitResponse<T>) {
            continuation.resume(response.requireBody())
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            logger?.recordUrl(call.requestUrl, RequestStatus.FAILED, endTimeMs = System.currentTimeMillis())
            // The isActive check skips resuming once the continuation is no longer active, for
            // example after the caller's coroutine was cancelled.
            if (continuation.isActive) continuation.resumeWithException(RequestException(t, call.requestUrl))
        }

        override fun onApiResponse(apiErrorResponse: ApiErrorResponse<T>) {
            // An API error still means the exchange completed, so it is logged as SUCCESS and the
            // error surfaces as ApiException2.
            logger?.recordUrl(apiErrorResponse.url, RequestStatus.SUCCESS, endTimeMs = System.currentTimeMillis())
            // errorBody may be null, so the exception can carry null errors, and the hasErrorCode
            // helpers then return false.
            val errorCodes = apiErrorResponse.errorBody?.errors
            val exception = ApiException2(apiErrorResponse.message, apiErrorResponse.code, apiErrorResponse.url, errorCodes)
            continuation.resumeWithException(exception)
        }

    })
}

val Call<*>.requestUrl: HttpUrl get() = request().url

suspend fun Call<ErrorTranslationsResponse>.fetchErrorTranslations(appLoadingLogger: RequestLogStore): ErrorTranslationsResponse {
    appLoadingLogger.recordUrl(requestUrl, RequestStatus.LOADING, startTimeMs = System.currentTimeMillis())
    // If await throws, the exception propagates and no SUCCESS entry follows the LOADING one.
    val response = await()
    appLoadingLogger.recordUrl(requestUrl, RequestStatus.SUCCESS, endTimeMs = System.currentTimeMillis())
    return response
}
