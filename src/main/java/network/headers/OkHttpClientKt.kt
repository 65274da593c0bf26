/*
 * Adds each given interceptor to the OkHttp builder in argument order, returning the builder for
 * chaining.
 */
package network.headers

import okhttp3.Interceptor
import okhttp3.OkHttpClient

fun OkHttpClient.Builder.addInterceptors(
    vararg interceptors: Interceptor,
): OkHttpClient.Builder {
    interceptors.forEach { interceptor -> addInterceptor(interceptor) }
    return this
}
