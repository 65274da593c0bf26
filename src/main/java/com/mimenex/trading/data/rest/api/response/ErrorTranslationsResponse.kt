package com.mimenex.trading.data.rest.api.response

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Response body whose errors field holds the error translations.
 */
data class ErrorTranslationsResponse(
    @ysK3yrfLhzipylgT64PGjTOB829z9("errors")
    val errors: ErrorTranslations,
)
