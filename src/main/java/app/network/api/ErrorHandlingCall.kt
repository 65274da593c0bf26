/*
 * Wraps a Retrofit call so that a DataConversionException raised while building the request or
 * running it synchronously is reported to the repository and then replaced by its underlying
 * cause. Asynchronous calls go through ErrorHandlingCallback, which reports conversion failures
 * the same way and also handles error bodies. Status queries, cancel and timeout simply forward to
 * the delegate.
 */
package app.network.api

import app.browser.tabs.DataConversionExceptionRepository
import app.browser.tabs.DataConversionExceptionRepository.DataConversionException
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import java.lang.reflect.Type
import java.util.concurrent.Executor

internal class ErrorHandlingCall<T>(
    private val delegate: Call<T>,
    private val retrofit: Retrofit,
    private val type: Type,
    private val callbackExecutor: Executor,
    private val dataConversionExceptionRepository: DataConversionExceptionRepository,
) : Call<T> {

    override fun request(): Request =
        try {
            delegate.request()
        } catch (exception: DataConversionException) {
            dataConversionExceptionRepository.emitException(exception)
            // Callers see the original cause, not the wrapper. A wrapper without a cause becomes
            // an IllegalArgumentException from requireNotNull.
            rethrowCause(exception)
        }

    override fun execute(): Response<T> =
        try {
            delegate.execute()
        } catch (exception: DataConversionException) {
            dataConversionExceptionRepository.emitException(exception)
            rethrowCause(exception)
        }

    private fun rethrowCause(exception: DataConversionException): Nothing =
        throw requireNotNull(exception.cause) { "Original cause is required" }

    override fun enqueue(callback: Callback<T>) =
        delegate.enqueue(
            ErrorHandlingCallback(callback, retrofit, type, callbackExecutor, dataConversionExceptionRepository)
        )

    override fun isExecuted(): Boolean = delegate.isExecuted

    override fun cancel() = delegate.cancel()

    override fun timeout(): Timeout = delegate.timeout()

    override fun isCanceled(): Boolean = delegate.isCanceled

    /**
     * The clone is wrapped again; returning the bare delegate clone would lose the error
     * reporting.
     */
    override fun clone(): Call<T> =
        ErrorHandlingCall(delegate.clone(), retrofit, type, callbackExecutor, dataConversionExceptionRepository)
}
