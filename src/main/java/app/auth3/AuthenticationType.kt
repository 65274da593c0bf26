package app.auth3

/**
 * Represents the type of authentication used by a user in the Zendesk SDK.
 */
enum class AuthenticationType {
    /**
     * Represents a user authenticated using a session token.
     */
    SessionToken,

    /**
     * Represents a user authenticated using a JSON Web Token (JWT).
     */
    Jwt,

    /**
     * Represents a user who is not currently authenticated.
     */
    Unauthenticated
}
