/*
 * Gson-mapped service message carrying action and field strings plus a list of RealtimeQuote
 * assets.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

class AppServiceData(
    @SerializedName("action") val action: String,
    @SerializedName("field") val field: String,
    @SerializedName("assets") val assets: List<RealtimeQuote>,
)
