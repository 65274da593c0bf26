/*
 * Gives each POST, PATCH, DELETE or PUT request a random Idempotency-Key header unless one is
 * already set. Requests with other methods pass through unchanged.
 */
package app.network3

import uuid.UuidGenerator
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class IdempotencyKeyInterceptor : Interceptor {

    companion object {
        private val NON_IDEMPOTENT_METHODS = listOf("POST", "PATCH", "DELETE", "PUT")
    }

    private fun Request.withIdempotencyKey(): Request {
        return newBuilder()
            .addHeader("Idempotency-Key", UuidGenerator.generate().toString()).build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // A key the caller supplied is kept as is; otherwise every call gets a fresh UUID.
        return if (request.method in NON_IDEMPOTENT_METHODS && request.headers["Idempotency-Key"] == null) {
            chain.proceed(request.withIdempotencyKey())
        } else {
            chain.proceed(request)
        }
    }
}
