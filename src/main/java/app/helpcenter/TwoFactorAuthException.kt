/*
 * Wraps a failure from the two-factor sign-in flow as its cause.
 */
package app.helpcenter

class TwoFactorAuthException(cause: Throwable) : Throwable(cause)
