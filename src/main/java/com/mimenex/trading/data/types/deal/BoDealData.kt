/*
 * Holds one deal record that Gson builds from JSON. It exposes the shared deal fields through
 * DealData and is also typed as PhoenixData.
 */
package com.mimenex.trading.data.types.deal

import DorlaTor.OptionType
import com.google.gson.annotations.SerializedName
import com.mimenex.trading.data.types.Trend
import com.mimenex.trading.data.websockets.phoenix.response.PhoenixData
import java.util.Date

/**
 * Properties marked override implement DealData, and the rest belong to this class only.
 * Properties with alternate names accept either key, so a payload that uses ric or finished_at
 * fills the same property as asset_ric or close_quote_created_at. If both keys are present, Gson
 * keeps the value it reads last.
 */
data class BoDealData(
    @SerializedName("uuid") override val uuid: String,
    @SerializedName(value = "asset_ric", alternate = ["ric"]) override val assetRic: String,
    @SerializedName(value = "asset_name", alternate = ["name"]) override val assetName: String,
    @SerializedName("amount") override val amount: Long,
    @SerializedName("status") override val dealStatus: DealStatus,
    @SerializedName("deal_type") override val dealType: String,
    @SerializedName("created_at") override val createdAt: Date,
    @SerializedName("open_quote_created_at") override val openQuoteCreatedAt: Date,
    @SerializedName(value = "close_quote_created_at", alternate = ["finished_at"])
    override val finishedAt: Date,
    @SerializedName("id") val id: String,
    @SerializedName("trend") val trend: Trend?,
    @SerializedName("open_rate") val openRate: Double,
    @SerializedName("payment") val payment: Long,
    @SerializedName("payment_rate") val paymentRate: Long,
    @SerializedName("win") val win: Long,
    @SerializedName(value = "option_type", alternate = ["trade_type"]) val optionType: OptionType?,
    @SerializedName("tournament_id") val tournamentId: Long?,
    @SerializedName("asset_id") val assetId: Long?,
    @SerializedName("close_rate") val closeRate: Double?,
    @SerializedName("radius") val radius: Double?,
    @SerializedName("range_started_at") val rangeStartedAt: Date?
) : DealData, PhoenixData
