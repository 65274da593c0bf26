/*
 * Declares a login failure that keeps the underlying throwable as its cause.
 */
package app.profile

class WrappedLoginException(cause: Throwable) : Throwable(cause)
