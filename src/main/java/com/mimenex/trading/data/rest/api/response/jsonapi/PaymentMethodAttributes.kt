/*
 * Holds one payment method as Gson reads it from a JSON:API response, with deposit limits, amount
 * presets, bonuses and form data. One raw commission value feeds two views: getCommission keeps
 * only its positive part and payback its negative part. For example, -1.5 gives commission 0.0 and
 * payback 1.5, while 2.0 gives commission 2.0 and payback 0.0.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName
import kotlin.math.absoluteValue

data class PaymentMethodAttributes(
    @SerializedName("id") val id: Long,
    @SerializedName("label") val label: String,
    @SerializedName("title") val title: String,
    @SerializedName("icon") val icon: String,
    @SerializedName("payment_system") val paymentSystem: String,
    @SerializedName("min_deposit") val minDeposit: Long,
    @SerializedName("max_deposit") val maxDeposit: Long,
    @SerializedName("presets") val presets: List<Preset>,
    @SerializedName("deposit_bonuses") val depositBonuses: List<DepositBonus>,
    @SerializedName("commission") private val commission: Double,
    @SerializedName("form_schema") private val _formSchema: List<FormSchema>?,
    @SerializedName("form_messages") private val _formMessages: List<FormMessage>?,
) {
    // A negative raw commission counts as payback, so the commission itself never goes below zero.
    fun getCommission(): Double = commission.coerceAtLeast(0.0)

    /**
     * A missing form_messages field reads as null, so this getter returns an empty list instead.
     */
    val formMessages: List<FormMessage>
        get() = _formMessages ?: emptyList()

    /**
     * A missing form_schema field is turned into an empty list the same way, which the extension
     * functions in PaymentResponseKt rely on.
     */
    val formSchema: List<FormSchema>
        get() = _formSchema ?: emptyList()

    val payback: Double
        get() = commission.coerceAtMost(0.0).absoluteValue
}
