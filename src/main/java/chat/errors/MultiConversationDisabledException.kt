package chat.errors

/**
 * Thrown when multi conversations are not enabled
 */
public class MultiConversationDisabledException public constructor() : Exception(
    /* message = */
    "Multi conversations is not enabled",
) {
    /**
     * The companion is empty and internal; extensions on it stay module-only.
     */
    internal companion object
}
