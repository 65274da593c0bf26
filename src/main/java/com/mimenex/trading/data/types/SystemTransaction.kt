/*
 * Maps a system transaction from JSON onto the Transaction interface, so it can be handled through
 * the same properties as any other Transaction.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

/**
 * The JSON key transaction_id feeds the interface's id. displayName is the only field that may be
 * null.
 */
data class SystemTransaction(
    @SerializedName("transaction_id") override val id: String,
    @SerializedName("display_name") override val displayName: String?,
    @SerializedName("created_at") override val createdAt: Long,
    @SerializedName("type") override val type: String,
    @SerializedName("amount") override val amount: Long,
    @SerializedName("status") override val status: String,
    @SerializedName("currency_iso") override val currencyIso: String
) : Transaction
