package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.annotations.SerializedName as JsonKey
import com.mimenex.trading.data.types.Trend
import java.util.Date

/**
 * All eight fields are non-nullable with no defaults, unlike ReplyErrorPhoenixResponse.
 */
data class SocialTradingDealData(
    @JsonKey("asset_ric") val assetRic: String,
    @JsonKey("uuid") val uuid: String,
    @JsonKey("bet") val bet: Long,
    @JsonKey("currency_unit") val currencyUnit: String,
    @JsonKey("trend") val trend: Trend,
    @JsonKey("entrie_rate") val entrieRate: Double,
    @JsonKey("entrie_created_at") val entrieCreatedAt: Date,
    @JsonKey("expire_at") val expireAt: Date
) : PhoenixData
