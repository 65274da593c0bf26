package chat.errors

/**
 * Thrown when the message content is blank.
 */
public class BlankMessageException public constructor() : Exception(
    /* message = */
    "Message content is blank",
) {
    /**
     * The empty internal companion is a hook for module extensions.
     */
    internal companion object
}
