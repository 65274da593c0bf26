package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName as JsonKey

/**
 * Carries only the email, under the JSON key "email".
 */
data class PasswordRemindBody(
    @field:JsonKey("email") val email: String
)
