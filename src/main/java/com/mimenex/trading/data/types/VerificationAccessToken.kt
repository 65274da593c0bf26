/*
 * Carries the access_token JSON field, which Gson decodes as a Boolean.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class VerificationAccessToken(
    @SerializedName("access_token")
    val accessToken: Boolean,
)
