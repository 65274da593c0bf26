package com.mimenex.trading.data.rest.api.response.jsonapi

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * All four fields are non-null Strings; swiftBic is tied to the key swift_bic.
 */
data class BankContact(
    @ysK3yrfLhzipylgT64PGjTOB829z9("name")
    val name: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("account")
    val account: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("swift_bic")
    val swiftBic: String,
    @ysK3yrfLhzipylgT64PGjTOB829z9("address")
    val address: String
)
