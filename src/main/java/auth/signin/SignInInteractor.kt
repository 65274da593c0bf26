/*
 * Signs a user in by first waiting on the backoff policy, then reading the cached nonce for the
 * email. It builds the request body from that nonce, the credentials and the optional two-factor
 * token, and hands the body to the auth flow.
 */
package auth.signin

import app.integrity.NonceRepository
import app.profile.AuthFlow
import com.mimenex.trading.data.types.SignInBody
import retry.BackoffPolicy

class SignInInteractor(
    private val authUseCase: AuthFlow,
    private val backOffPolicy: BackoffPolicy,
    private val signInRequestMapper: SignInRequestFactory,
    private val attestationRepository: NonceRepository,
) : SignInUseCase {

    override suspend fun signIn(email: String, password: String, twoFactorAuthToken: String?) {
        backOffPolicy.awaitRetry()
        val nonce = attestationRepository.getCachedNonce(email)
        val signInRequest: SignInBody = signInRequestMapper.buildSignInBody(email, password, twoFactorAuthToken, nonce)
        authUseCase.signIn(signInRequest)
    }

}
