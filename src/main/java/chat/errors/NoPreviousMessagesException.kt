package chat.errors

/**
 * Thrown when the conversation has no previous messages.
 */
public class NoPreviousMessagesException : Exception(
    /* message = */
    "The conversation has no previous messages",
) {
    /**
     * The empty companion gives module code a place for factory extensions.
     */
    internal companion object
}
