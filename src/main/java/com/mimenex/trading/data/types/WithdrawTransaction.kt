/*
 * Models one withdrawal record as Gson reads it from JSON. It implements UserTransaction, so code
 * typed against that interface can use it.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

/**
 * Each UserTransaction property is overridden and bound to a snake_case JSON key, and refund is
 * the only extra field. Gson fills fields by reflection, so a missing key leaves null even in a
 * non-null property, 0 in a Long and false in refund.
 */
data class WithdrawTransaction(
    @SerializedName("transaction_id") override val id: String,
    @SerializedName("display_name") override val displayName: String?,
    @SerializedName("created_at") override val createdAt: Long,
    @SerializedName("type") override val type: String,
    @SerializedName("amount") override val amount: Long,
    @SerializedName("status") override val status: String,
    @SerializedName("currency_iso") override val currencyIso: String,
    @SerializedName("processed_at") override val processedAt: Long,
    @SerializedName("handler") override val handler: String,
    @SerializedName("handler_name") override val handlerName: String,
    @SerializedName("coupon_code") override val couponCode: String?,
    @SerializedName("error_code") override val errorCode: String?,
    @SerializedName("pending_time") override val pendingTime: PendingTime?,
    @SerializedName("commission") override val commission: Double?,
    @SerializedName("refund") val refund: Boolean,
 ) : UserTransaction
