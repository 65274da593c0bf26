/*
 * Gson-mapped group of payment methods with a shared type, icon and name, which nests
 * PaymentMethod entries from "methods".
 */
package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName

data class PaymentGroup(
    @SerializedName("type")
    val type: String,
    @SerializedName("icon")
    val icon: String,
    @SerializedName("name")
    val name: String,
    @SerializedName("methods")
    val methods: List<PaymentMethod>,
)
