/*
 * Describes one social trading deal: asset, id, stake as a Long with its currency unit, trend,
 * entry rate, and entry and expiry times.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.types.Trend
import java.util.Date

data class SocialTradingDealData(
    @SerializedName("asset_ric") val assetRic: String,
    @SerializedName("uuid") val uuid: String,
    @SerializedName("bet") val bet: Long,
    @SerializedName("currency_unit") val currencyUnit: String,
    @SerializedName("trend") val trend: Trend,
    @SerializedName("entrie_rate") val entrieRate: Double,
    @SerializedName("entrie_created_at") val entrieCreatedAt: Date,
    @SerializedName("expire_at") val expireAt: Date
) : PhoenixData
