/*
 * Pairs a package name with an optional token, written as package_name and token.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class PlayIntegrity(
    @field:SerializedName("package_name") val packageName: String,
    @field:SerializedName("token") val token: String?
)
