/*
 * Sits between Retrofit and the caller's callback, and runs each outcome on callbackExecutor.
 * Conversion failures are reported to the repository and unwrapped to their cause, while
 * successful responses pass through unchanged. Error responses are handed over raw to plain
 * callbacks. For ApiCallback receivers they are decoded with the converter for type and wrapped in
 * ApiErrorResponse.
 */
package app.network.api

import app.browser.tabs.DataConversionExceptionRepository
import app.browser.tabs.DataConversionExceptionRepository.DataConversionException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.io.IOException
import java.lang.reflect.Type
import java.util.concurrent.Executor

internal class ErrorHandlingCallback<T>(
    private val callback: Callback<T>,
    private val retrofit: Retrofit,
    private val type: Type,
    private val callbackExecutor: Executor,
    private val dataConversionExceptionRepository: DataConversionExceptionRepository,
) : Callback<T> {

    override fun onFailure(call: Call<T>, t: Throwable) {
        if (t is DataConversionException) {
            dataConversionExceptionRepository.emitException(t)
        }
        // The wrapper itself was reported above, but only its cause reaches the callback. A
        // wrapper with no cause is passed on as is.
        callbackExecutor.execute { callback.onFailure(call, if (t is DataConversionException) t.cause ?: t else t) }
    }

    override fun onResponse(call: Call<T>, response: Response<T>) {
        when {
            response.isSuccessful -> callbackExecutor.execute { callback.onResponse(call, response) }
            // A 401 skips decoding entirely, so ApiCallback receivers get a null error body for
            // it.
            response.code() == 401 -> deliverResult(callback, call, response, null)
            response.errorBody() != null -> convertBody(call, response)
            else -> callbackExecutor.execute { callback.onFailure(call, IOException("Failure response doesn't have errorBody!")) }
        }
    }

    private fun convertBody(call: Call<T>, response: Response<T>) {
        val errorBody: Any? = try {
            // A DataConversionException during decoding is reported and yields a null error body.
            // Other converter exceptions are not caught here.
            val converter = retrofit.responseBodyConverter<Any>(type, emptyArray())
            converter.convert(requireNotNull(response.errorBody()))
        } catch (e: DataConversionException) {
            dataConversionExceptionRepository.emitException(e)
            null
        }

        @Suppress("UNCHECKED_CAST")
        deliverResult(callback, call, response, errorBody as T?)
    }

    // Callbacks that understand API errors receive the converted error body; others get the raw response.
    private fun deliverResult(
        callback: Callback<T>,
        call: Call<T>,
        response: Response<T>,
        errorBody: T?,
    ) {
        if (callback is ApiCallback<T>) {
            callbackExecutor.execute { callback.onApiResponse(ApiErrorResponse(response, errorBody)) }
        } else {
            callbackExecutor.execute { callback.onResponse(call, response) }
        }
    }
}
