/*
 * Finishes a social login's second factor. The repository exchanges a backup code or a one-time
 * password for a token, and the token is then verified together with the original credentials.
 */
package app.auth2

import app.auth.credentials.SocialAuthCredentials
import app.auth.google.SocialAuthFlow

class TwoFactorLoginController(
    private val twoFactorAuthLoader: TwoFactorAuthRepository,
    private val socialAuthInteractor: SocialAuthFlow
    ) {

    /**
     * Shared final step for both login paths; nothing here catches exceptions, so any failure
     * propagates to the caller.
     */
    private suspend fun completeLogin(credentials: SocialAuthCredentials, twoFactorAuthToken: String) {
        socialAuthInteractor.verifyTwoFactor(credentials, twoFactorAuthToken)
    }

    suspend fun loginWithBackupCode(credentials: SocialAuthCredentials, backup: String) {
        // If the exchange throws, completeLogin is never reached.
        val resultToken = twoFactorAuthLoader.exchangeBackupCode(backup)
        completeLogin(credentials, resultToken)
    }

    suspend fun loginWithOtp(credentials: SocialAuthCredentials, otp: String) {
        val resultToken = twoFactorAuthLoader.exchangeOtpCode(otp)
        completeLogin(credentials, resultToken)
    }
}
