/*
 * Builds a phx_join message naming the topic to join, which Gson writes under the key topic.
 */
package com.mimenex.trading.data.websockets.phoenix.request

import com.google.gson.annotations.SerializedName

class JoinTopicPhoenixRequest(
    @SerializedName("topic") val topic: String
) : BasePhoenixRequest(
    event = EVENT
) {
    companion object {
        private const val EVENT = "phx_join"
    }
}
