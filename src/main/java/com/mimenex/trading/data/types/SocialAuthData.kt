/*
 * Forms social-auth data where every top-level field defaults to null, so a caller fills only what
 * its step needs, such as the 2FA token, the credentials or the nested registration details.
 */
package com.mimenex.trading.data.types

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SocialAuthData(
    @SerializedName("2fa_token") val twoFactorAuthToken: String? = null,
    @SerializedName("email") val email: String? = null,
    @SerializedName("password") val password: String? = null,
    @SerializedName("registration_data") val registrationData: RegistrationData? = null
) : Serializable {
    /**
     * The true default of iAgree applies only when Kotlin code builds the object. Gson cannot use
     * this constructor, so a missing i_agree leaves it false.
     */
    data class RegistrationData(
        @SerializedName("track_token") val trackToken: String,
        @SerializedName("currency") val currency: String,
        @SerializedName("i_agree") val iAgree: Boolean = true
    ) : Serializable
}
