/*
 * Wraps an underlying Throwable as its cause, so the original failure is kept.
 */
package app.cashier3

class ResourceLoadException(cause: Throwable): Throwable(cause)
