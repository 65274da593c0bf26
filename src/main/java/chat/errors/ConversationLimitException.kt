package chat.errors

/**
 * Thrown when the user cannot create more conversations
 */
public class ConversationLimitException public constructor() : Exception(
    /* message = */
    "User cannot create more conversations",
) {
    /**
     * Empty companion, internal, so only this module can add Companion extensions.
     */
    internal companion object
}
