package zendesk.faye.internal

/**
 * Publish message body; only channel is required, other fields default to null when absent on
 * decode.
 */
@kotlinx.serialization.Serializable
internal data class PublishRequest(
    /**
     * Channel to send messages on. (required)
     */
    val channel: kotlin.String,
    /**
     * client ID of the client to send the message from (optional)
     */
    val clientId: kotlin.String? = null,
    val data: kotlinx.serialization.json.JsonObject? = null,
    val ext: kotlinx.serialization.json.JsonObject? = null,
    /**
     * message ID (optional)
     */
    val id: kotlin.String? = null,
)
