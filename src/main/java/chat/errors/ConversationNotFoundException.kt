package chat.errors

/**
 * Thrown when a referenced conversation cannot be found.
 */
public class ConversationNotFoundException public constructor() : Exception(
    /* message = */
    "Unable to find conversation",
) {
    /**
     * The empty companion is a target for module-internal extensions.
     */
    internal companion object
}
