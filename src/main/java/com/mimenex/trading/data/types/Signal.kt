/*
 * Holds one trading signal that Gson fills from snake_case JSON keys, and implements PhoenixData
 * so it can be passed wherever Phoenix payloads are expected.
 */
package com.mimenex.trading.data.types

import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import java.util.Date
import com.google.gson.annotations.SerializedName

/**
 * actualBefore and expireAt are java.util.Date, so the Gson instance's date handling decides which
 * JSON date forms parse.
 */
data class Signal(
    @SerializedName("id")
    val id: String,
    @SerializedName("asset_ric")
    val assetRic: String,
    @SerializedName("trend")
    val trend: Trend,
    @SerializedName("actual_before")
    val actualBefore: Date,
    @SerializedName("expire_at")
    val expireAt: Date,
) : PhoenixData
