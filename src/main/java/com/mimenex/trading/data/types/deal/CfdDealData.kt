/*
 * Holds one CFD deal as read by Gson from the JSON keys named in its SerializedName annotations.
 * DealMapper turns it into a CfdDeal, taking revenue as income and choosing openBid or openAsk as
 * the deal rate according to trend.
 */
package com.mimenex.trading.data.types.deal

import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * Gson accepts either asset_ric/asset_name or the shorter ric/name keys for the asset fields.
 * finishedAt is read from close_quote_created_at, separately from closedAt.
 */
data class CfdDealData(
    @SerializedName("uuid") override val uuid: String,
    @SerializedName(alternate = ["ric"], value = "asset_ric") override val assetRic: String,
    @SerializedName(alternate = ["name"], value = "asset_name") override val assetName: String,
    @SerializedName("amount") override val amount: Long,
    @SerializedName("status") override val dealStatus: DealStatus,
    @SerializedName("deal_type") override val dealType: String,
    @SerializedName("created_at") override val createdAt: Date,
    @SerializedName("open_quote_created_at") override val openQuoteCreatedAt: Date,
    @SerializedName("close_quote_created_at") override val finishedAt: Date,
    @SerializedName("trend") val trend: Trend,
    @SerializedName("open_bid") val openBid: Double,
    @SerializedName("open_ask") val openAsk: Double,
    @SerializedName("stop_loss_pct") val stopLossPct: Double,
    @SerializedName("take_profit_pct") val takeProfitPct: Double,
    @SerializedName("leverage") val leverage: Int,
    @SerializedName("closed_at") val closedAt: Date?,
    @SerializedName("revenue") val revenue: Long,
    @SerializedName("reason") val reason: String?
) : DealData, PhoenixData
