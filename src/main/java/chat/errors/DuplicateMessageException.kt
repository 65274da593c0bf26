package chat.errors

/**
 * Thrown when the message is already in the conversation.
 */
public class DuplicateMessageException public constructor() : Exception(
    /* message = */
    "Message already in conversation",
) {
    /**
     * The internal empty companion allows module-only Companion extensions.
     */
    internal companion object
}
