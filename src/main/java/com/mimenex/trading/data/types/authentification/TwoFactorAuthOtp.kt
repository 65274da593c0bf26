/*
 * Gson body that carries one one-time password under the JSON key otp.
 */
package com.mimenex.trading.data.types.authentification

import com.google.gson.annotations.SerializedName

data class TwoFactorAuthOtp(

    @SerializedName("otp")
    val otp: String
)
