/*
 * Gson-mapped record of one deposit, read from snake_case JSON keys through @SerializedName; it
 * fills the shared UserTransaction contract and adds deposit-only bonus, coupon-deal and country
 * fields.
 */
package com.mimenex.trading.data.types

import com.google.gson.annotations.SerializedName

/**
 * Fields marked override implement UserTransaction, so code handling mixed transactions reads them
 * through that interface, while bonusAmount, bonusPercent, freeDeals and countryIso exist only
 * here. Gson can create objects without checking Kotlin nullability, so non-null types such as
 * countryIso are not enforced at parse time.
 */
data class DepositTransaction(
        @SerializedName("transaction_id") override val id: String,
        @SerializedName("display_name")  override val displayName: String?,
        @SerializedName("created_at")  override val createdAt: Long,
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

        @SerializedName("bonus_amount") val bonusAmount: Long?,
        @SerializedName("bonus_percent") val bonusPercent: Long,
        @SerializedName("free_deals") val freeDeals: GeneralCouponData?,
        @SerializedName("country_iso") val countryIso: String
) : UserTransaction
