/*
 * Declares an internal throwable type that wraps any underlying cause.
 */
package app.signup

internal class AttestationException(cause: Throwable) : Throwable(cause)
