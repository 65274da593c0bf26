package com.mimenex.trading.data.rest.api.response

import com.mimenex.trading.data.Response
import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Declares data itself as a non-null Int instead of using SingleResponse.
 */
class WhatsNewUnseenCountResponse(
    @ysK3yrfLhzipylgT64PGjTOB829z9("data")
    val data: Int
) : Response()
