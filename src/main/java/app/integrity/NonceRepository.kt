/*
 * Fetches a server nonce for an email, turns it into an attestation token through the token
 * source, and caches that token for sixty seconds per email. getCachedNonce checks the token's age
 * and the email, and calls attest when a refresh is needed. The cache lives in three mutable
 * fields that are updated together.
 */
package app.integrity

import app.cookies.awaitResponse
import app.core2.SystemTimeProvider
import reporting.ErrorReporter
import app.network.ApiServices
import com.mimenex.trading.data.types.NonceRequestBody
import java.util.concurrent.TimeUnit
import kotlin.math.absoluteValue

class NonceRepository(
    private val apiServiceProvider: ApiServices,
    private val integrityAttestationService: NonceTokenSource,
    private val systemTimeProvider: SystemTimeProvider


) {
    companion object {
        private val cacheTtlMillis = TimeUnit.SECONDS.toMillis(60)
    }

    private var lastFetchTime: Long = 0
    private var cachedNonce: String? = null
    private var lastEmail: String? = null

    private suspend fun attest(email: String): String? {
        val nonce = fetchNonce(email)

        return try {
            val response = tokenSource().requestToken(nonce)
            response.token
        } catch (e: AttestationException) {
            ErrorReporter.log(e)
            null
        }
    }

    private suspend fun fetchNonce(email: String): String = apiServiceProvider.unauthorizedPassportApiService.getNonce(
        NonceRequestBody(email)
    ).awaitResponse().data.nonce


    private fun tokenSource(): NonceTokenSource =
        integrityAttestationService

    // Returns the cached attestation token, refreshing it when it is stale or was obtained for another email.
    suspend fun getCachedNonce(email: String): String? {
        val now = systemTimeProvider.currentTimeMillis()
        // absoluteValue makes a backwards clock jump of more than 60000 ms count as expiry too.
        val cacheExpired = (now - lastFetchTime).absoluteValue > cacheTtlMillis
        val emailContextChanged = email != lastEmail

        if (cacheExpired || emailContextChanged) {
            // A null token is cached as well, so after a failure null is returned until the TTL
            // passes or the email changes.
            cachedNonce = attest(email)
            lastFetchTime = now
            lastEmail = email
        }

        return cachedNonce
    }

}
