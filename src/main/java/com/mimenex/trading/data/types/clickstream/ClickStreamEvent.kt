/*
 * Gson-mapped clickstream event: an event name, a uuid, a free-form meta map and a client
 * timestamp kept as a string.
 */
package com.mimenex.trading.data.types.clickstream

import com.google.gson.annotations.SerializedName

data class ClickStreamEvent(

    @SerializedName("event")
    val event: String,

    @SerializedName("uuid")
    val uuid: String,

    @SerializedName("meta")
    val meta: Map<String, Any>,

    @SerializedName("client_timestamp")
    val clientTimestamp: String
)
