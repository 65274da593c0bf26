package app.error

/**
 * Wraps another throwable as its cause.
 */
class WrapperException(cause: Throwable) : Throwable(cause)
