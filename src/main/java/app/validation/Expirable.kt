package app.validation

/** A cached value that is valid until [expiresAt] (server time, ms). */
interface Expirable {
    val expiresAt: Long
}
