/*
 * Builds the create-deal request for the bo topic. Init copies the constructor values into a
 * private Payload with snake_case Gson keys, and ric reads the asset back from that payload.
 */
package com.mimenex.trading.data.websockets.phoenix.request

import DorlaTor.OptionType
import com.google.gson.annotations.SerializedName

data class CreateDrtDealPhoenixRequest(
    val asset: String,
    val createdAt: Long,
    val expireAt: Long,
    val optionType: OptionType,
    val amount: Long,
    val balanceType: String
) : BaseTopicPhoenixRequest(
    event = EVENT_CREATE,
    topic = "bo"
) {

    /**
     * The cast holds only while payload still refers to the Payload set in init.
     */
    val ric: String
        get() = (payload as Payload).ric

    /**
     * The asset is sent as ric, and balanceType is sent as deal_type.
     */
    init {
        payload = Payload(
            ric = asset,
            createdAt = createdAt,
            expireAt = expireAt,
            optionType = optionType,
            amount = amount,
            dealType = balanceType
        )
    }

    private data class Payload(
        @SerializedName("ric") val ric: String,
        @SerializedName("created_at") val createdAt: Long,
        @SerializedName("expire_at") val expireAt: Long,
        @SerializedName("option_type") val optionType: OptionType,
        @SerializedName("amount") val amount: Long,
        @SerializedName("deal_type") val dealType: String
    )

    companion object {
        private const val EVENT_CREATE = "create"
    }
}
