package chat.message

/** What happened to a proactive message, with the campaign it belongs to. */
sealed class MessageStatus {
    abstract val metadata: ProactiveMetadata

    /** The user opened the proactive message. */
    data class Opened(override val metadata: ProactiveMetadata) : MessageStatus()

    /** The proactive message was shown to the user. */
    data class Sent(override val metadata: ProactiveMetadata) : MessageStatus()

    /** The user answered the proactive message. */
    data class RepliedTo(override val metadata: ProactiveMetadata) : MessageStatus()
}

/** The proactive campaign and the run of it that a message came from. */
data class ProactiveMetadata(val proactiveId: Int, val proactiveRunId: String)
