/*
 * Signs in with email, password and a second factor: the code is verified first, and the
 * verifier's result goes to the sign-in use case.
 */
package app.auth2

import app.auth.credentials.LoginCredentials
import auth.TwoFactorAuthVerifier
import auth.signin.SignInUseCase

class LoginHandler(
    private val signInStrategy: SignInUseCase,
    private val twoFactorAuthTokenUseCase: TwoFactorAuthVerifier,
) {
    suspend fun signIn(
        loginCredentials: LoginCredentials,
        otp: String
    ) {
        // If verification throws, the sign-in call is never reached.
        val verifiedOtp = twoFactorAuthTokenUseCase.verifyOtp(otp)
        signInStrategy.signIn(
            loginCredentials.email,
            loginCredentials.password,
            verifiedOtp
        )
    }

    suspend fun signInWithBackupCode(
        loginCredentials: LoginCredentials,
        backup: String
    ) {
        // This follows the same flow as signIn, but uses the backup-code check.
        val verifiedBackupCode = twoFactorAuthTokenUseCase.verifyBackupCode(backup)
        signInStrategy.signIn(
            loginCredentials.email,
            loginCredentials.password,
            verifiedBackupCode
        )
    }
}
