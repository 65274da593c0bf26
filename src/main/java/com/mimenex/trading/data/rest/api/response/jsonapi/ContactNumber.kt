/*
 * Describes one contact phone number and its country; Gson puts the available_time key into
 * availableTime.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

data class ContactNumber(
    @SerializedName("number")
    val number: String,
    @SerializedName("country")
    val country: String,
    @SerializedName("available_time")
    val availableTime: String
)
