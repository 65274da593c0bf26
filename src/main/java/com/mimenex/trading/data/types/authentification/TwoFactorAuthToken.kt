/*
 * Wraps one token that Gson maps to the JSON key 2fa_token.
 */
package com.mimenex.trading.data.types.authentification

import com.google.gson.annotations.SerializedName

data class TwoFactorAuthToken(

    @SerializedName("2fa_token")
    val token: String
)
