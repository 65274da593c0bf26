/*
 * Holds the status string and raw JSON response of a reply payload; Gson writes these fields
 * directly, so the private setters do not block deserialization.
 */
package com.mimenex.trading.data.websockets.phoenix.response

import com.google.gson.JsonElement

import com.google.gson.annotations.SerializedName

open class BaseReplyPayload : PhoenixData {
    /**
     * String values that status can be compared against; nothing in this class checks status
     * against them.
     */
    object ReplyStatus {
        const val OK = "ok"
        const val ERROR = "error"
    }

    @SerializedName("status")
    var status: String? = null
        private set

    @SerializedName("response")
    var response: JsonElement? = null
        private set

    override fun toString(): String {
        return "BaseReplyPayload(status=$status, response=$response)"
    }
}
