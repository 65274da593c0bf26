/*
 * Retrofit asks this factory about each service method; it takes only parameterized Call return
 * types and wraps each call in an ErrorHandlingCall.
 */
package app.network.api

import app.browser.tabs.DataConversionExceptionRepository
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.util.concurrent.Executor
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Wraps every Call<T> of a service in an [ErrorHandlingCall], so conversion failures reach the
 * repository and callbacks run on [callbackExecutor].
 */
internal class ErrorHandlingCallAdapterFactory(
    private val callbackExecutor: Executor,
    private val dataConversionExceptionRepository: DataConversionExceptionRepository,
) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        // Returning null lets Retrofit try its next factory; a raw Call without a type argument is
        // declined too.
        if (getRawType(returnType) != Call::class.java || returnType !is ParameterizedType) return null
        // For Call<List<Foo>> this is List<Foo>, the type the body converter is picked for.
        val responseType = getParameterUpperBound(0, returnType)
        return object : CallAdapter<Any?, Call<Any?>> {
            override fun responseType(): Type = responseType

            // Every adapted call gets the same executor and repository this factory was built
            // with.
            override fun adapt(call: Call<Any?>): Call<Any?> =
                ErrorHandlingCall(call, retrofit, responseType, callbackExecutor, dataConversionExceptionRepository)
        }
    }
}
