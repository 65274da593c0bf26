/*
 * Returns a two-factor token for an OTP or backup code. It calls the manager's verification only
 * when isCodeRejected says so; otherwise it reuses the stored token. Both paths then read token
 * from the repository.
 */
package auth

import app.core2.ServerTimeProvider

class TwoFactorAuthVerifier(
    private val serverTimeProvider: ServerTimeProvider,
    private val twoFactorAuthTokenRepository: TwoFactorManager,
) {
    // True when the code differs from the last verified one or the stored token has expired.
    private fun isCodeRejected(code: String): Boolean {
        val mustRenew = twoFactorAuthTokenRepository.lastOtp != code
            || twoFactorAuthTokenRepository.expiresAt < serverTimeProvider.serverTimeMs
        return mustRenew
    }

    suspend fun verifyOtp(otp: String): String {
        if (isCodeRejected(otp)) twoFactorAuthTokenRepository.verifyOtp(otp)

        // requireNotNull throws IllegalArgumentException if no token is stored at this point.
        return requireNotNull(twoFactorAuthTokenRepository.token)
    }

    suspend fun verifyBackupCode(backupCode: String): String {
        if (isCodeRejected(backupCode)) twoFactorAuthTokenRepository.verifyBackupCode(backupCode)

        return requireNotNull(twoFactorAuthTokenRepository.token)
    }
}
