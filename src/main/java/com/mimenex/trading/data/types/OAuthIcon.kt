/*
 * Carries one icon code string, which Gson maps from the "code" key.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class OAuthIcon(
    @SerializedName("code") val code: String
)
