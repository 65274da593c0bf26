package auth

/**
 * Wraps a failure to read a two-factor authentication token so that it can be reported.
 *
 * @param cause The underlying JwtException or other cause
 */
class TokenException(cause: Throwable) : Throwable(cause)
