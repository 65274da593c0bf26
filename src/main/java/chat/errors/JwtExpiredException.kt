package chat.errors

/**
 * Thrown when the JWT has expired
 */
public class JwtExpiredException : Exception(
    /* message = */
    "The JWT has expired",
) {
    /**
     * The companion is private, so Companion extensions can only live in this file.
     */
    private companion object
}
