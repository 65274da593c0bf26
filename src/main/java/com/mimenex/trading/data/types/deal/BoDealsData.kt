/*
 * Wraps the deals listed under standard_trade_deals as a batched response.
 */
package com.mimenex.trading.data.types.deal

import com.mimenex.trading.data.rest.api.response.BatchedDataResponse
import com.google.gson.annotations.SerializedName

data class BoDealsData(
    @SerializedName("standard_trade_deals") val deals: List<BoDealData>
) : BatchedDataResponse()
