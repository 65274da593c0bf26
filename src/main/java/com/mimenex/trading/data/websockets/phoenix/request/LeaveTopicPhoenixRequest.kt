package com.mimenex.trading.data.websockets.phoenix.request

import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

/**
 * Mirrors the join request; only the event, phx_leave, differs.
 */
class LeaveTopicPhoenixRequest(
    @ysK3yrfLhzipylgT64PGjTOB829z9("topic") val topic: String
) : BasePhoenixRequest(
    event = EVENT
) {
    companion object {
        private const val EVENT = "phx_leave"
    }
}
