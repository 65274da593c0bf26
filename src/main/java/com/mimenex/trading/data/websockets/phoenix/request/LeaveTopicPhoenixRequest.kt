/*
 * Builds a phx_leave message naming the topic to leave, which Gson writes under the key topic.
 */
package com.mimenex.trading.data.websockets.phoenix.request

import com.google.gson.annotations.SerializedName

class LeaveTopicPhoenixRequest(
    @SerializedName("topic") val topic: String
) : BasePhoenixRequest(
    event = EVENT
) {
    companion object {
        private const val EVENT = "phx_leave"
    }
}
