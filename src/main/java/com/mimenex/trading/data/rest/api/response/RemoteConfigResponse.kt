package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * The config list is declared non-null, unlike the optional maps in PaymentProviderData.
 */
data class RemoteConfigResponse(
    @ysK3yrfLhzipylgT64PGjTOB829z9("version")
    val version: Long,
    @ysK3yrfLhzipylgT64PGjTOB829z9("config")
    val config: List<Parameter>,
)
