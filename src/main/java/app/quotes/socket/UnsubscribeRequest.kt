/*
 * Socket message with action "unsubscribe" carrying the RIC list as "rics". Two requests are equal
 * when their lists hold the same elements in the same order.
 */
package app.quotes.socket

import com.google.gson.annotations.SerializedName

class UnsubscribeRequest(
    @field:SerializedName("rics") private val rics: List<String>,
) : SocketRequest("unsubscribe") {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnsubscribeRequest) return false

        if (rics != other.rics) return false

        return true
    }

    override fun hashCode(): Int {
        return rics.hashCode()
    }

    override fun toString(): String {
        return "QuoteUnsuscribeRequest(rics=$rics)"
    }
}
