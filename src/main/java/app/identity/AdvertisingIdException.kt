package app.identity

/**
 * Wraps the cause so reports share one type and keep the original exception.
 */
internal class AdvertisingIdException(cause: Throwable) : Throwable(cause)
