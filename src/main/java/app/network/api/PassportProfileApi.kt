/*
 * Retrofit endpoints for the user profile: two-factor status, sign-out, reading, updating,
 * blocking and email changes. The interface is also exposed under the ProfileApi alias.
 */
package app.network.api

import com.mimenex.trading.data.EmptyResponse
import com.mimenex.trading.data.rest.api.response.PassportProfileResponse
import com.mimenex.trading.data.rest.api.response.TwoFactorAuthStatusResponse
import com.mimenex.trading.data.types.BlockProfile
import com.mimenex.trading.data.types.PassportProfile
import com.mimenex.trading.data.types.ProfileEmail
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT

interface PassportProfileApi {

    @GET("v1/2fa")
    fun get2FaStatus(): Call<TwoFactorAuthStatusResponse>

    @POST("v1/sign_out")
    fun signOut(): Call<EmptyResponse>

    /**
     * Same endpoint as getProfile, but it sends the given token explicitly in the
     * Authorization-Token header.
     */
    @GET("v1/user_profile")
    fun getProfileByToken(@Header("Authorization-Token") token: String): Call<PassportProfileResponse>

    @GET("v1/user_profile")
    fun getProfile(): Call<PassportProfileResponse>

    @POST("v1/user_profile/email/resend")
    fun resendEmailVerification(): Call<EmptyResponse>

    @POST("v1/user_profile/block")
    fun blockProfile(@Body blockProfile: BlockProfile): Call<EmptyResponse>

    /**
     * This PUT returns the updated profile, unlike the email and block endpoints, which return
     * EmptyResponse.
     */
    @PUT("v1/user_profile")
    fun updateProfile(@Body profile: PassportProfile): Call<PassportProfileResponse>

    @POST("v1/user_profile/email")
    fun changeEmail(@Body profileEmail: ProfileEmail): Call<EmptyResponse>

}

/**
 * Lets code refer to the same interface by a shorter name.
 */
typealias ProfileApi = PassportProfileApi
