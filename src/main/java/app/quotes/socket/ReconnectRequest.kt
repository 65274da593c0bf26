/*
 * Socket message serialized by Gson with action "subscribe" and an event_type field defaulting to
 * "reconnect_request". Equality and hash use only the event type, so all default instances are
 * equal.
 */
package app.quotes.socket

import com.google.gson.annotations.SerializedName

class ReconnectRequest(
    @field:SerializedName("event_type") private val eventType: String = DEFAULT,
) : SocketRequest("subscribe") {
    companion object {
        private const val DEFAULT = "reconnect_request"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReconnectRequest) return false

        if (eventType != other.eventType) return false

        return true
    }

    override fun hashCode(): Int {
        return eventType.hashCode()
    }

    override fun toString(): String {
        return "ReconnectRequest(eventType=$eventType)"
    }
}
