/*
 * Ensures every outgoing request carries an "Authorization-Token" header and responds to 401
 * replies. intercept first runs requireAuthHeader, then sends the request. After the response, it
 * compares the current token with lastAuthToken, so the session reset runs once for each distinct
 * token the server rejects.
 */
package app.network3

import dagger.Lazy
import auth.token2.TokenManager
import app.cache.CacheResetErrors
import java.io.IOException
import java.net.HttpURLConnection.HTTP_UNAUTHORIZED
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class AuthInterceptor(
    private val authTokenUseCase: TokenManager,
    private val logoutSessionUseCase: Lazy<CacheResetErrors>
) : Interceptor {

    private var lastAuthToken: String? = null

    private fun requireAuthHeader(request: Request): Request {
        val tokenHeader: String = "Authorization-Token"
        return when {
            // A header the caller already set is kept, and the stored token is not added a second
            // time.
            request.headers[tokenHeader] != null -> request

            !authTokenUseCase.hasToken() -> {
                val path = request.url.encodedPath
                // Throwing IOException reports a network failure to the caller instead of sending
                // the request without a token.
                throw IOException("REST Method '$path' requires auth token!")
            }

            else -> addAuthToken(request)
        }
    }

    private fun addAuthToken(request: Request): Request {
        val token = requireNotNull(authTokenUseCase.getToken())
        return request.newBuilder()
            .addHeader("Authorization-Token", token)
            .build()
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val newRequest = requireAuthHeader(request)
        val response = chain.proceed(newRequest)

        if (response.code == HTTP_UNAUTHORIZED && authTokenUseCase.hasToken()) {
            // Example: token A gets two 401s. The first stores A and resets, the second sees A
            // again and skips. A later rejection of token B resets again.
            if (authTokenUseCase.getToken() != lastAuthToken) {
                lastAuthToken = authTokenUseCase.getToken()

                // log the session out only once per rejected token
                logoutSessionUseCase.get().reset()
            }
        }

        return response
    }
}
