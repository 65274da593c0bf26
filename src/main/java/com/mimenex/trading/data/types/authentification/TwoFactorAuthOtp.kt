package com.mimenex.trading.data.types.authentification

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Request body carrying a one-time password under the JSON key "otp".
 */
data class TwoFactorAuthOtp(

    @JsonName("otp")
    val otp: String
)
