/*
 * Keeps one shared list of Tracker instances and passes each user-property, user-id and event call
 * to every registered tracker, in the order they were added.
 */
package com.mimenex.trading.common.analitycs

object AnalyticsHub {

    /**
     * Returns a copy, so callers can iterate it while trackers are added or removed.
     */
    val trackers: List<Tracker>
        get() = registeredTrackers.toList()

    private val registeredTrackers = ArrayList<Tracker>()

    fun broadcastValues(name: String, values: List<Any>) {
        registeredTrackers.forEach {
            it.addUserPropertyValues(name, values)
        }
    }

    fun broadcastValue(name: String, value: Any) {
        registeredTrackers.forEach {
            it.setUserProperty(name, value)
        }
    }

    fun addTracker(tracker: Tracker) {
        registeredTrackers.add(tracker)
    }

    fun broadcastEvent(eventNameParts: List<String>, eventParameters: Map<String, Any?>, isFirst: Boolean) {
        registeredTrackers.forEach {
            // Each tracker builds its own name from the same parts and isFirst flag, so names can
            // differ between trackers.
            val eventName = it.buildEventName(eventNameParts, isFirst)
            it.trackEvent(eventName, eventParameters)
        }
    }

    fun setUserId(value: String?) = registeredTrackers.forEach { it.setUserId2(value) }


    fun removeTracker(tracker: Tracker) {
        registeredTrackers.remove(tracker)
    }
}
