package app.auth2

import app.auth.credentials.SocialAuthRequests
import app.auth.google.SocialAuthFlow

class TwoFactorLoginController(
    private val twoFactorAuthLoader: TwoFactorAuthRepository,
    private val socialAuthInteractor: SocialAuthFlow
    ) {

    /**
     * Both login paths end here, passing the exchanged token along with the original social
     * credentials.
     */
    private suspend fun completeLogin(credentials: SocialAuthRequests.SocialAuthData, twoFactorAuthToken: String) {
        socialAuthInteractor.verifyTwoFactor(credentials, twoFactorAuthToken)
    }

    suspend fun loginWithBackupCode(credentials: SocialAuthRequests.SocialAuthData, backup: String) {
        // If the exchange throws, the exception propagates and verification is never attempted.
        val resultToken = twoFactorAuthLoader.exchangeBackupCode(backup)
        completeLogin(credentials, resultToken)
    }

    suspend fun loginWithOtp(credentials: SocialAuthRequests.SocialAuthData, otp: String) {
        val resultToken = twoFactorAuthLoader.exchangeOtpCode(otp)
        completeLogin(credentials, resultToken)
    }
}
