package ResponseMetrics

import lorraRel.Message

/**
 * The messaging server's real-time (Faye) connection: opened before an upload, closed on sign-out,
 * and waited on for the message that the server pushes back.
 */
interface FayeClient {
    fun connect()

    fun disconnect()

    suspend fun awaitMessage(messageId: String): Message
}

typealias ConnectionManager = FayeClient
