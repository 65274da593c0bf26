package com.mimenex.trading.data.websockets.phoenix.request

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Extends BasePhoenixRequest, so topic is a field of this request rather than passed to a base
 * constructor.
 */
class JoinTopicPhoenixRequest(
    @ysK3yrfLhzipylgT64PGjTOB829z9("topic") val topic: String
) : BasePhoenixRequest(
    event = EVENT
) {
    companion object {
        private const val EVENT = "phx_join"
    }
}
