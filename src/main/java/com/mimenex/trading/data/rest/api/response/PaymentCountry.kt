/*
 * Gson-mapped payment country that is identified solely by its "iso" string.
 */
package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName

data class PaymentCountry(
    @SerializedName("iso")
    val iso: String,
)
