/*
 * Builds a ping message on the user topic and sets no payload.
 */
package com.mimenex.trading.data.websockets.phoenix.request

class PingPhoenixRequest : BaseTopicPhoenixRequest(
    event = PING_EVENT,
    topic = "user"
) {
    companion object {
        private const val PING_EVENT = "ping"
    }
}
