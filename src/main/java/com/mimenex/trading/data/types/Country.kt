/*
 * Country code with its localized name, mapped from JSON by Gson and Serializable as a whole.
 */
package com.mimenex.trading.data.types

import java.io.Serializable

import com.google.gson.annotations.SerializedName

data class Country(
    @SerializedName("code")
    val code: String,
    @SerializedName("localized_name")
    val localizedName: String
) : Serializable
