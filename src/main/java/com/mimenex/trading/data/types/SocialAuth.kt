/*
 * Carries the outcome of a social sign-in. Gson maps its fields, and only action is non-nullable.
 * It is Serializable so the whole object can be passed through Java serialization.
 */
package com.mimenex.trading.data.types

import java.io.Serializable
import com.google.gson.annotations.SerializedName

data class SocialAuth(
    @SerializedName("action") val action: String,
    @SerializedName("authtoken") val authtoken: String?,
    @SerializedName("first_name") val firstName: String?,
    @SerializedName("last_name") val lastName: String?,
    @SerializedName("email") val email: String?,
    @SerializedName("oauth_token") val oauthToken: String?
) : Serializable {
    /**
     * These are the known action values. Because action is a plain String, any other value still
     * deserializes, and callers must handle it themselves.
     */
    object Action {
        const val REGISTERED = "registered"
        const val AUTHORIZED = "authorized"
        const val SIGN_UP = "signup"
    }
}
