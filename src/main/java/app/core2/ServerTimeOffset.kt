/*
 * Keeps the difference between the server clock and the local clock. The difference starts at
 * zero, so server time equals local time until setServerTimeMs is first called.
 */
package app.core2

class ServerTimeOffset(
    private val systemTimeProvider: SystemTimeProvider,
) {

    private val listeners = mutableSetOf<TimeSyncEvents.OffsetListener>()
    private var offsetMs: Long = 0

    fun getServerTimeMs(): Long {
        return systemTimeProvider.currentTimeMillis() + offsetMs
    }

    fun addListener(listener: TimeSyncEvents.OffsetListener) {
        listeners.add(listener)
    }

    fun setServerTimeMs(serverTimeMs: Long) {
        // For example, a local time of 1000 and a server time of 1500 store an offset of 500.
        // Listeners are called only when the value changes.
        val newOffset = serverTimeMs - systemTimeProvider.currentTimeMillis()
        if (newOffset != offsetMs) {
            offsetMs = newOffset
            listeners.forEach { it.onOffsetChanged() }
        }
    }

    fun removeListener(listener: TimeSyncEvents.OffsetListener) {
        listeners.remove(listener)
    }
}
