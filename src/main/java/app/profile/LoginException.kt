/*
 * Declares a plain login failure that carries no message or cause.
 */
package app.profile

class LoginException : Throwable()
