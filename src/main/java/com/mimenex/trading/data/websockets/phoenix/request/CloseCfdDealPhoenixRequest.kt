/*
 * Builds a close request on the cfd_zero_spread topic, with a payload that holds only the deal
 * uuid.
 */
package com.mimenex.trading.data.websockets.phoenix.request

import com.google.gson.annotations.SerializedName

class CloseCfdDealPhoenixRequest(uuid: String) : BaseTopicPhoenixRequest(EVENT_CLOSE_DEAL, "cfd_zero_spread") {

    init {
        // Runs after the superclass constructor and replaces its empty default payload.
        payload = Payload(uuid = uuid)
    }

    private data class Payload(
        @SerializedName("uuid") val uuid: String
    )

    companion object {

        private const val EVENT_CLOSE_DEAL = "close"
    }
}
