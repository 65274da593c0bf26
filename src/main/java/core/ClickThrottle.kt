package core

import app.core2.SystemTimeProvider

/**
 * Drops repeated clicks: an action for a key runs only if no action for the same key ran within
 * the last [intervalMs] milliseconds. Other keys are not held back.
 */
class ClickThrottle<K>(
    private val intervalMs: Long,
    private val systemTimeProvider: SystemTimeProvider,
) {
    private val lastRunAt = mutableMapOf<K, Long>()

    fun throttle(key: K, action: () -> Unit) {
        val now = systemTimeProvider.currentTimeMillis()
        val last = lastRunAt[key]
        if (last != null && now - last < intervalMs) return
        lastRunAt[key] = now
        action()
    }
}
