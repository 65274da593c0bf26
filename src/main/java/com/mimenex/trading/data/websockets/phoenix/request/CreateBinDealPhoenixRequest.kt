/*
 * Builds a create request on the bo topic and packs every deal parameter into a private Gson
 * payload. The asset argument is sent under the ric key and balanceType under deal_type, while iso
 * and tournamentId default to null. Equality compares only payload, event and topic and ignores
 * ref, so two requests built from identical arguments are equal even though their refs differ.
 */
package com.mimenex.trading.data.websockets.phoenix.request

import com.google.gson.annotations.SerializedName
import DorlaTor.OptionType
import com.mimenex.trading.data.types.Trend
import java.util.Objects

class CreateBinDealPhoenixRequest(
    asset: String,
    trend: Trend,
    createdAt: Long,
    expireAt: Long,
    optionType: OptionType,
    amount: Long,
    balanceType: String,
    iso: String? = null,
    tournamentId: Long? = null
) : BaseTopicPhoenixRequest(EVENT_CREATE, "bo") {

    init {
        payload = Payload(asset, trend, createdAt, expireAt, optionType, amount, balanceType, iso, tournamentId)
    }

    /**
     * These accessors cast payload back to Payload, so they rely on payload still holding the
     * value set in init.
     */
    val trend: Trend get() = (payload as Payload).trend
    val ric: String get() = (payload as Payload).ric
    val amount: Long get() = (payload as Payload).amount

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateBinDealPhoenixRequest) return false

        if (other.payload != payload) return false
        if (other.event != event) return false
        if (other.topic != topic) return false
        return true
    }

    /**
     * Hashes the same three fields that equals compares, which keeps equal requests hashing alike.
     */
    override fun hashCode(): Int {
        return Objects.hash(payload, event, topic)
    }

    private data class Payload(
        @SerializedName("ric") val ric: String,
        @SerializedName("trend") val trend: Trend,
        @SerializedName("created_at") val createdAt: Long,
        @SerializedName("expire_at") val expireAt: Long,
        @SerializedName("option_type") val optionType: OptionType,
        @SerializedName("amount") val amount: Long,
        @SerializedName("deal_type") val dealType: String,
        @SerializedName("iso") val iso: String?,
        @SerializedName("tournament_id") val tournamentId: Long?,
    )

    companion object {

        private const val EVENT_CREATE = "create"
    }
}
