/*
 * Gson-mapped auth token plus a nullable user id, taken from either the user_id or the id key.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class AuthData(
    @SerializedName("authtoken") val authtoken: String,
    @SerializedName(value = "user_id", alternate = ["id"]) val id: String?
)
