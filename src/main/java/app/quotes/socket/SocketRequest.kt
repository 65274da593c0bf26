package app.quotes.socket

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Each subclass fixes the serialized "action" value sent over the socket.
 */
open class SocketRequest(
    @field:JsonField("action") private val action: String,
)
