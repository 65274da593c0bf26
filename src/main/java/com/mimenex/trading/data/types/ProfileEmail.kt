package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

/**
 * Body of the change-email request: the new address under "email".
 */
data class ProfileEmail(
    @SerializedName("email") val email: String
)
