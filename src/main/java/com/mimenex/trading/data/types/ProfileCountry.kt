/*
 * Holds a profile country as its ISO code and display name, which Gson maps from the JSON keys.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

data class ProfileCountry(
    @SerializedName("country")
    val countryIso: String,
    @SerializedName("country_name")
    val countryName: String
)
