/*
 * Wraps the passport API's 2FA calls as suspend functions that return only the payload of each
 * response.
 */
package app.auth2

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.TwoFactorAuthStatusResponse
import com.mimenex.trading.data.rest.api.response.TwoFactorAuthTokenResponse
import com.mimenex.trading.data.types.authentification.TwoFactorAuthBackup
import com.mimenex.trading.data.types.authentification.TwoFactorAuthOtp
import com.mimenex.trading.data.types.authentification.TwoFactorAuthStatus

class TwoFactorAuthRepository(private val apiServiceProvider: ApiServices) {

    /**
     * Goes through the authorized service, so reading the status needs a signed-in session.
     */
    suspend fun fetchStatus(): TwoFactorAuthStatus =
        apiServiceProvider.authorizedPassportApiService.get2FaStatus()
            .awaitResponse<TwoFactorAuthStatusResponse>().data

    /**
     * Sent through the unauthorized service, so no session is needed; only the token string from
     * the reply is returned.
     */
    suspend fun exchangeOtpCode(otp: String): String = apiServiceProvider.unauthorizedPassportApiService.validateOtp(TwoFactorAuthOtp(otp))
        .awaitResponse<TwoFactorAuthTokenResponse>().data.token

    /**
     * Works the same way as exchangeOtpCode, but validates a backup code instead of a one-time
     * code.
     */
    suspend fun exchangeBackupCode(backup: String): String = apiServiceProvider.unauthorizedPassportApiService.validateBackupCode(TwoFactorAuthBackup(backup))
        .awaitResponse<TwoFactorAuthTokenResponse>().data.token
}
