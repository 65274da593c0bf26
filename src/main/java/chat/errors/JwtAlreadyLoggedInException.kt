package chat.errors

/**
 * Thrown when the user with the JWT is already logged in
 */
class JwtAlreadyLoggedInException : Exception(
    "The user with the JWT is already logged in",
) {
    /**
     * The empty companion lets module code declare extensions on this exception's Companion.
     */
    internal companion object
}
