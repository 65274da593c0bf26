package app.quotes.socket

import app.serialization.JsonField

/**
 * Each subclass fixes the serialized "action" value sent over the socket.
 */
open class SocketRequest(
    @field:JsonField("action") private val action: String,
)
