package app.auth2

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.TwoFactorAuthStatusResponse
import com.mimenex.trading.data.rest.api.response.TwoFactorAuthTokenResponse
import com.mimenex.trading.data.types.authentification.TwoFactorAuthBackup
import com.mimenex.trading.data.types.authentification.TwoFactorAuthOtp
import com.mimenex.trading.data.types.authentification.TwoFactorAuthStatus

/**
 * Fetches the 2FA status, and exchanges an OTP or backup code for a token.
 */
class TwoFactorAuthRepository(private val apiServiceProvider: ApiServices) {

    suspend fun fetchStatus(): TwoFactorAuthStatus =
        awaitResponse<TwoFactorAuthStatusResponse>(
            apiServiceProvider.getAuthorizedPassportApiService().getTwoFactorAuthStatus()
        ).data

    /**
     * The code exchanges use the unauthorized service, while status uses the authorized one. The
     * token string comes from the response data.
     */
    suspend fun exchangeOtpCode(otp: String): String = awaitResponse<TwoFactorAuthTokenResponse>(
        apiServiceProvider.getUnauthorizedPassportApiService().verifyTwoFactorAuthOtp(TwoFactorAuthOtp(otp))
    ).data.token

    suspend fun exchangeBackupCode(backup: String): String = awaitResponse<TwoFactorAuthTokenResponse>(
        apiServiceProvider.getUnauthorizedPassportApiService().verifyTwoFactorAuthBackup(TwoFactorAuthBackup(backup))
    ).data.token
}
