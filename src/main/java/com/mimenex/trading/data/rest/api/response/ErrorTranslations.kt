package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * The messages values are typed as Any, so callers must check each value's type before using it.
 */
data class ErrorTranslations(
    @ysK3yrfLhzipylgT64PGjTOB829z9("messages")
    val messages: Map<String, Any>,
)
