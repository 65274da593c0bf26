/*
 * Gson-mapped payment method that holds one signed commission value and splits it into two
 * non-negative views for callers.
 */
package com.mimenex.trading.data.rest.api.response

import kotlin.math.abs
import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("id")
    val id: Long,
    @SerializedName("label")
    val label: String?,
    @SerializedName("title")
    val title: String,
    @SerializedName("payment_system")
    val paymentSystem: String,
    @SerializedName("icons")
    val icons: Map<String, String>,
    @SerializedName("maintenance")
    val maintenance: Boolean,
    // Positive values are a commission, negative values a payback
    @SerializedName("commission")
    private val commission: Double,
) {
    /**
     * Clamps negative values to zero, so a stored -1.5 yields 0.0.
     */
    fun getCommission(): Double = commission.coerceAtLeast(0.0)

    /**
     * Clamps positive values to zero and then negates, so -1.5 gives 1.5 and 2.0 gives 0.0.
     */
    val payback: Double
        get() = abs(commission.coerceAtMost(0.0))

    object ImageTheme {
        const val DARK =
            "dark"
        const val LIGHT =
            "light"
    }
}
