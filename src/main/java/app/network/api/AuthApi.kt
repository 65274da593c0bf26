package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.rest.api.response.AuthConfigResponse
import com.mimenex.trading.data.rest.api.response.AuthResponse
import com.mimenex.trading.data.rest.api.response.NonceResponse
import com.mimenex.trading.data.rest.api.response.SocialAuthResponse
import com.mimenex.trading.data.rest.api.response.TrackTokenResponse
import com.mimenex.trading.data.rest.api.response.TwoFactorAuthTokenResponse
import com.mimenex.trading.data.types.NonceRequestBody
import com.mimenex.trading.data.types.PasswordRemindBody
import com.mimenex.trading.data.types.SignInBody
import com.mimenex.trading.data.types.SocialAuthData
import com.mimenex.trading.data.types.authentification.TwoFactorAuthBackup
import com.mimenex.trading.data.types.authentification.TwoFactorAuthOtp

import retrofit2.Call

import retrofit2.http.Body as BodyParam
import retrofit2.http.GET as GetMethod
import retrofit2.http.Header as HeaderParam
import retrofit2.http.PATCH as PathMethod
import retrofit2.http.Path as PathParam
import retrofit2.http.POST as PostMethod

interface AuthApi {
    @PostMethod("v1/password/remind")
    fun remindPassword(@BodyParam data: PasswordRemindBody): Call<EmptyResponse>
    /**
     * OTP and backup-code validation return the same token response type, so callers can handle
     * either result the same way.
     */
    @PostMethod("v1/2fa/validate/otp")
    fun validateOtp(@BodyParam data: TwoFactorAuthOtp): Call<TwoFactorAuthTokenResponse>
    @PostMethod("v1/2fa/validate/backup")
    fun validateBackupCode(@BodyParam data: TwoFactorAuthBackup): Call<TwoFactorAuthTokenResponse>
    /**
     * This path starts with a slash, unlike the v1/v2 paths around it; keep that form if the
     * endpoint moves.
     */
    @PostMethod("/traffic-tracker/v1/track/mobile")
    fun trackMobile(@BodyParam data: Map<String, @JvmSuppressWildcards Any>): Call<TrackTokenResponse>
    /**
     * Only sign-up, sign-in and mobile OAuth send the App-Info header; the other calls here do
     * not.
     */
    @PostMethod("v1/sign_up")
    fun signUp(
        @HeaderParam(value = "App-Info") appInfo: String,
        @BodyParam data: Map<String, @JvmSuppressWildcards Any>
    ): Call<AuthResponse>

    @PostMethod("v2/sign_in")
    fun signIn(
        @HeaderParam(value = "App-Info") appInfo: String,
        @BodyParam request: SignInBody
    ): Call<AuthResponse>

    @GetMethod("v1/config")
    fun getConfig(): Call<AuthConfigResponse>

    @PostMethod("v2/nonce")
    fun getNonce(@BodyParam request: NonceRequestBody): Call<NonceResponse>

    @PostMethod("v1/oauth/proceed")
    fun proceedOAuth(@BodyParam data: SocialAuthData): Call<SocialAuthResponse>
    /**
     * The token is both a path segment and the result type's name, so it is sent separately from
     * the body map.
     */
    @PathMethod("/traffic-tracker/v1/track/mobile/{track_token}")
    fun trackMobileWithToken(@PathParam(value = "track_token") trackToken: String, @BodyParam data: Map<String, @JvmSuppressWildcards Any>): Call<TrackTokenResponse>
    @PostMethod("v2/oauth/mobile")
    fun oauthMobile(
        @HeaderParam(value = "App-Info") appInfo: String,
        @BodyParam data: Map<String, @JvmSuppressWildcards Any>
    ): Call<SocialAuthResponse>
}
