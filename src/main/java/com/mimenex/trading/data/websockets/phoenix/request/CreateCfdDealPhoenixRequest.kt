/*
 * Builds the create-deal request sent on the cfd_zero_spread topic. The constructor arguments are
 * packed into a private Payload, whose Gson names set the JSON keys, while ric stays a plain
 * property outside the payload.
 */
package com.mimenex.trading.data.websockets.phoenix.request

import com.mimenex.trading.data.types.Trend
import com.google.gson.annotations.SerializedName

class CreateCfdDealPhoenixRequest(
    id: Int,
    trend: Trend,
    amount: Long,
    type: String,
    leverage: Int,
    val ric: String
) : BaseTopicPhoenixRequest(
    event = EVENT_CREATE_DEAL,
    topic = "cfd_zero_spread"
) {

    /**
     * The id argument is sent under the key asset_id.
     */
    init {
        payload = Payload(
            assetId = id,
            trend = trend,
            amount = amount,
            type = type,
            leverage = leverage
        )
    }

    private data class Payload(
        @SerializedName("asset_id") val assetId: Int,
        @SerializedName("trend") val trend: Trend,
        @SerializedName("amount") val amount: Long,
        @SerializedName("type") val type: String,
        @SerializedName("leverage") val leverage: Int
    )

    companion object {
        private const val EVENT_CREATE_DEAL = "create"
    }
}
