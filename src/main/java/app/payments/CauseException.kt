/*
 * A Throwable that only wraps another throwable as its cause.
 */
package app.payments

internal class CauseException(cause: Throwable) : Throwable(cause) {

}
