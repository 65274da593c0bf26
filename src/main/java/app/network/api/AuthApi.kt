/*
 * Declares the Retrofit endpoints for password reminders, two-factor validation, sign-up, sign-in,
 * config, nonce, OAuth and mobile traffic tracking. Each method only builds a Call, and nothing is
 * sent until the caller executes or enqueues it.
 */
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

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.Path
import retrofit2.http.POST

interface AuthApi {
    @POST("v1/password/remind")
    fun remindPassword(@Body data: PasswordRemindBody): Call<EmptyResponse>
    /**
     * OTP and backup-code validation both yield the same token response type, so callers can treat
     * either path alike.
     */
    @POST("v1/2fa/validate/otp")
    fun validateOtp(@Body data: TwoFactorAuthOtp): Call<TwoFactorAuthTokenResponse>
    @POST("v1/2fa/validate/backup")
    fun validateBackupCode(@Body data: TwoFactorAuthBackup): Call<TwoFactorAuthTokenResponse>
    /**
     * The leading slash makes Retrofit resolve this path against the host root, dropping any path
     * in the base URL, unlike the relative v1 and v2 paths.
     */
    @POST("/traffic-tracker/v1/track/mobile")
    fun trackMobile(@Body data: Map<String, @JvmSuppressWildcards Any>): Call<TrackTokenResponse>
    /**
     * App-Info travels as a request header next to the body, as it also does for signIn and
     * oauthMobile.
     */
    @POST("v1/sign_up")
    fun signUp(
        @Header(value = "App-Info") appInfo: String,
        @Body data: Map<String, @JvmSuppressWildcards Any>
    ): Call<AuthResponse>

    /**
     * Unlike signUp's free-form map, sign-in takes a typed SignInBody.
     */
    @POST("v2/sign_in")
    fun signIn(
        @Header(value = "App-Info") appInfo: String,
        @Body request: SignInBody
    ): Call<AuthResponse>

    @GET("v1/config")
    fun getConfig(): Call<AuthConfigResponse>

    @POST("v2/nonce")
    fun getNonce(@Body request: NonceRequestBody): Call<NonceResponse>

    @POST("v1/oauth/proceed")
    fun proceedOAuth(@Body data: SocialAuthData): Call<SocialAuthResponse>
    /**
     * The trackToken value fills the {track_token} path segment, so the Path name must match that
     * placeholder.
     */
    @PATCH("/traffic-tracker/v1/track/mobile/{track_token}")
    fun trackMobileWithToken(@Path(value = "track_token") trackToken: String, @Body data: Map<String, @JvmSuppressWildcards Any>): Call<TrackTokenResponse>
    @POST("v2/oauth/mobile")
    fun oauthMobile(
        @Header(value = "App-Info") appInfo: String,
        @Body data: Map<String, @JvmSuppressWildcards Any>
    ): Call<SocialAuthResponse>
}
