/*
 * Registers a user by concurrently fetching a tracking token and, when sign-up attestation is
 * enabled, a cached nonce for the email on the IO dispatcher, then building the request body and
 * passing it to the auth flow.
 */
package app.signup

import app.integrity.NonceRepository
import app.profile.AuthFlow
import app.signup.SignUpRequestBuilder
import com.mimenex.trading.models.auth.AttestationAvailabilityConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import tracking.AttributionManager

internal class AttestationInteractor(
    private val authUseCase: AuthFlow,
    private val trackTokenUseCase: AttributionManager,
    private val signInRequestMapper: SignUpRequestBuilder,
    private val attestationRepository: NonceRepository,
    private val attestationAvailabilityConfig: AttestationAvailabilityConfig
) : SignUpRepository {

    override suspend fun signUp(signUpFields: SignUpFields) {
        withContext(Dispatchers.IO) {
            // Both asyncs start before either await, so the lookups overlap; a failure in one
            // cancels the other.
            val attestationToken = this.loadAttestationTokenAsync(signUpFields)
            val trackToken = this.loadTrackTokenAsync()

            val attestation = trackToken.await()
            val token = attestationToken.await()

            // The track token fills the second argument and the nonce, possibly null, the third.
            val params = signInRequestMapper.buildRequestBody(signUpFields, attestation, token)

            authUseCase.registerUser(params, signUpFields.comeInType)
        }
    }

    private fun CoroutineScope.loadTrackTokenAsync(): Deferred<String> = async {
        trackTokenUseCase.fetchTrackToken()
    }

    private fun CoroutineScope.loadAttestationTokenAsync(signUpFields: SignUpFields): Deferred<String?> = async {
        // When disabled, no nonce lookup happens at all.
        if (!attestationAvailabilityConfig.isSignUpEnabled()) return@async null
        attestationRepository.getCachedNonce(signUpFields.email)
    }
}
