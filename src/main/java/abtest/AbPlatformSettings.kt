/*
 * Holds call timeouts in milliseconds; both default to one second.
 */
package abtest

public data class AbPlatformSettings(
    val unauthorizedCallTimeoutMs: Long = 1000L,
    val authorizedCallTimeoutMs: Long = 1000L,
) {
    public companion object
}
