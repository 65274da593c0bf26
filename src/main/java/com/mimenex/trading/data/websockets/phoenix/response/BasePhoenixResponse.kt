/*
 * Gson maps a Phoenix channel message onto BasePhoenixResponse: topic and event strings, an
 * optional numeric ref, and a PhoenixData payload.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName

data class BasePhoenixResponse(
    @SerializedName("topic") val topic: String,
    @SerializedName("ref") val ref: Long?,
    @SerializedName("event") val event: String,
    @SerializedName("response") val response: PhoenixData
)
