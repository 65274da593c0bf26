/*
 * Holds a Gson-mapped remote config: a numeric version plus its list of Parameter entries.
 */
package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName

data class RemoteConfigResponse(
    @SerializedName("version")
    val version: Long,
    @SerializedName("config")
    val config: List<Parameter>,
)
