package chat.errors

/**
 * Thrown when a referenced proactive message cannot be found.
 */
public class ProactiveMessageNotFoundException : Exception(
    /* message = */
    "Unable to find proactive message",
) {
    /**
     * The companion holds nothing; module code may extend it.
     */
    internal companion object
}
