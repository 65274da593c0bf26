/*
 * Carries bank details that Gson reads from JSON; the swift_bic key fills swiftBic, and the other
 * keys match their property names.
 */
package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName

data class BankContact(
    @SerializedName("name")
    val name: String,
    @SerializedName("account")
    val account: String,
    @SerializedName("swift_bic")
    val swiftBic: String,
    @SerializedName("address")
    val address: String
)
