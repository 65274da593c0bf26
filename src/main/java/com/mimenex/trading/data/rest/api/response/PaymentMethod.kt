package com.mimenex.trading.data.rest.api.response

import kotlin.math.abs
import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

data class PaymentMethod(
    @ysK3yrfLhzipylgT64PGjTOB829z9("id")
    val id: Long,
    @ysK3yrfLhzipylgT64PGjTOB829z9("label")
    val label: String?,
    @ysK3yrfLhzipylgT64PGjTOB829z9("title")
    val title: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("payment_system")
    val paymentSystem: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("icons")
    val icons: Map<String, String>,
    @ysK3yrfLhzipylgT64PGjTOB829z9("maintenance")
    val maintenance: Boolean,
    // Positive values are a commission, negative values a payback
    @ysK3yrfLhzipylgT64PGjTOB829z9("commission")
    private val commission: Double,
) {
    /**
     * Negative commission clamps to 0.0, so 1.5 stays 1.5 and -2.0 gives 0.0.
     */
    fun getCommission(): Double = commission.coerceAtLeast(0.0)

    /**
     * Magnitude of a negative commission, so -2.0 gives 2.0 and 1.5 gives 0.0.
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
