/*
 * Wraps a given cause in a signal feed error type that extends Throwable directly rather than
 * Exception.
 */
package app.signals

class SignalFeedException(cause: Throwable) : Throwable(cause)
