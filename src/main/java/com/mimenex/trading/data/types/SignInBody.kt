/*
 * Holds the sign-in request body for Gson: email, password, an optional 2FA token and Protection
 * data.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

/**
 * The JSON key "2fa_token" starts with a digit, which a Kotlin property name cannot, so
 * SerializedName maps it.
 */
data class SignInBody(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("2fa_token")
    val twoFactorAuthToken: String?,
    @SerializedName("protection")
    val protection: Protection
)
