/*
 * Wraps any Throwable as the cause of a new Throwable.
 */
package app.error2

public class WrappedException(cause: Throwable) : Throwable(cause)
