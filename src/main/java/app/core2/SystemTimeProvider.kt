package app.core2

/**
 * The device clock. Held behind a class so that time-dependent code gets it injected.
 */
open class SystemTimeProvider {

    open fun currentTimeMillis(): Long = System.currentTimeMillis()
}
