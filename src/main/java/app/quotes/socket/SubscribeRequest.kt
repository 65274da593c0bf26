/*
 * Socket message with action "subscribe" carrying the RIC list as "rics". Equality and hash
 * compare lists by content and order, so duplicates and ordering matter.
 */
package app.quotes.socket

import com.google.gson.annotations.SerializedName

class SubscribeRequest(
    @field:SerializedName("rics") private val rics: List<String>,
) : SocketRequest("subscribe") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SubscribeRequest) return false

        if (rics != other.rics) return false

        return true
    }

    override fun hashCode(): Int {
        return rics.hashCode()
    }

    override fun toString(): String {
        return "QuoteSuscribeRequest(rics=$rics)"
    }
}
