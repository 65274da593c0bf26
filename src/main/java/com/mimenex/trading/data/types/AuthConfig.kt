/*
 * Gson-mapped authentication settings: separate enabled and protected flags for sign-in and
 * sign-up, plus the offered OAuth providers.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class AuthConfig(
    @SerializedName("sign_in") val signInFeature: AuthFeature,
    @SerializedName("sign_up") val signUpFeature: AuthFeature,
    @SerializedName("oauth_providers") val oauthProviders: List<OAuthProvider>
) {
    /**
     * SerializedName maps the JSON keys enabled and protected onto the is-prefixed Kotlin names.
     */
    data class AuthFeature(
        @SerializedName("enabled") val isEnabled: Boolean,
        @SerializedName("protected") val isProtected: Boolean,
    )

    data class OAuthProvider(
        @SerializedName("id") val id: String,
        @SerializedName("name") val name: String,
        @SerializedName("code") val code: String
    )
}
