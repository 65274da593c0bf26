/*
 * Wraps another throwable as its cause, with no message of its own.
 */
package app.auth2

class AuthException(cause: Throwable) : Throwable(cause)
