/*
 * Throwable that carries only a message, for social login failures.
 */
package app.auth.google

class SocialLoginException(message: String) : Throwable(message)
