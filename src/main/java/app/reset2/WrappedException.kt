/*
 * Wraps any Throwable as the cause of a new Throwable.
 */
package app.reset2

class WrappedException(cause: Throwable) : Throwable(cause)
