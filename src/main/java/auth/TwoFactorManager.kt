package auth

import io.jsonwebtoken.JwtException
import java.util.concurrent.TimeUnit
import app.core2.parseUnsignedJwt
import reporting.ErrorReporter
import app.auth2.TwoFactorAuthRepository

/**
 * Manages two-factor authentication operations.
 *
 * This class provides methods for exchanging OTP codes and backup codes for
 * authentication tokens and keeps the resulting token.
 */
class TwoFactorManager(
    private val twoFactorAuthLoader: TwoFactorAuthRepository,
) {
    /**
     * The two-factor authentication token obtained from the last exchange.
     */
    var token: String? = null
        private set
    
    /**
     * The timestamp (in milliseconds) when the token expires, or 0 if it could not be read.
     */
    var expiresAt: Long = 0
        private set
    
    /**
     * The last code that was exchanged for a token.
     */
    var lastOtp: String? = null
        private set
    
    /**
     * Exchanges an OTP code for a token and updates the token and expiration time.
     *
     * @param otp The OTP code to exchange
     */
    suspend fun verifyOtp(otp: String) {
        // If the exchange throws, token, expiresAt and lastOtp keep their previous values.
        val it = twoFactorAuthLoader.exchangeOtpCode(otp)

        try {
            // The exp claim is in seconds and is converted to milliseconds, for example 1800
            // becomes 1800000.
            expiresAt = it.parseUnsignedJwt().body.get("exp", Long::class.javaObjectType).let(TimeUnit.SECONDS::toMillis)
        } catch (ex: JwtException) {
            expiresAt = 0
            ErrorReporter.report(TokenException(ex))
        } finally {
            lastOtp = otp
            token = it
        }
    }
    
    /**
     * Exchanges a backup code for a token and updates the token and expiration time.
     *
     * @param backupCode The backup code to exchange
     */
    suspend fun verifyBackupCode(backupCode: String) {
        val it = twoFactorAuthLoader.exchangeBackupCode(backupCode)

        try {
            expiresAt = it.parseUnsignedJwt().body.get("exp", Long::class.javaObjectType).let(TimeUnit.SECONDS::toMillis)
        } catch (ex: JwtException) {
            expiresAt = 0
            ErrorReporter.report(TokenException(ex))
        } finally {
            // lastOtp also holds backup codes.
            lastOtp = backupCode
            token = it
        }
    }
    
    companion object
}
