package app.core2

/**
 * The device clock. Held behind a class so that time-dependent code gets it injected.
 */
open class SystemTimeProvider {

    open fun currentTimeMillis(): Long = System.currentTimeMillis()

    /** The same device time, under the names some callers use. */
    fun getCurrentTimeMs(): Long = currentTimeMillis()

    fun now(): Long = currentTimeMillis()
}
