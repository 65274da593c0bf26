/*
 * Builds a heartbeat message on the phoenix topic and sets no payload.
 */
package com.mimenex.trading.data.websockets.phoenix.request

class HeartbeatPhoenixRequest : BaseTopicPhoenixRequest(
    event = HEARTBEAT,
    topic = "phoenix"
) {

    companion object {
        private const val HEARTBEAT = "heartbeat"
    }
}
