/*
 * Checks that AnalyticsHub passes each user property, the user id and each event to both
 * registered trackers, and that removeTracker stops that delivery. Each tracker builds its own
 * event name from the same name parts. The hub is reached statically, so both trackers are removed
 * after each test and no later test sees them.
 */
package com.mimenex.trading.common.analitycs

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

class AnalyticsHubTest {

    /** A tracker as the analytics SDK wrappers are: it names events in its own way. */
    private class Recording(private val prefix: String) : BaseAnalyticsTracker() {
        val events = mutableListOf<Pair<String, Map<String, Any?>>>()
        val properties = mutableListOf<String>()
        /**
         * Starts non-null, so a null passed to setUserId2 can be told apart from no call at all.
         */
        var userId: String? = "unset"
        override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
            events += eventName to eventParameters
        }
        /**
         * For the parts ["app", "launch_after_install"] with isFirst set, joinFirst gives
         * "app.launch_after_install_first", and first then reports
         * "a:app.launch_after_install_first".
         */
        override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean) =
            prefix + if (isFirst) EventNameFormatter.joinFirst(eventNameParts) else EventNameFormatter.join(eventNameParts)
        override fun setUserProperty(name: String, value: Any) { properties += "$name=$value" }
        override fun addUserPropertyValues(name: String, values: List<Any>) { properties += "$name+=$values" }
        override fun setUserId2(id: String?) { userId = id }
    }

    private val first = Recording("a:")
    private val second = Recording("b:")

    @After
    fun tearDown() {
        // Removal runs even after a failed assertion; second is also removed in the test that
        // never adds it.
        AnalyticsHub.removeTracker(first)
        AnalyticsHub.removeTracker(second)
    }

    @Test
    fun userPropertiesAndEventsReachEveryRegisteredTrackerUnderItsOwnEventName() {
        AnalyticsHub.addTracker(first)
        AnalyticsHub.addTracker(second)

        AnalyticsHub.broadcastValue("push_permission", "granted")
        AnalyticsHub.broadcastValues("trading_tools", listOf("bin", "cfd"))
        AnalyticsHub.setUserId("42")
        AnalyticsHub.broadcastEvent(listOf("app", "launch_after_install"), mapOf("from" to "push"), isFirst = true)

        // broadcastValues reaches addUserPropertyValues, so the list is recorded through its
        // toString as "+=[bin, cfd]".
        assertEquals(listOf("push_permission=granted", "trading_tools+=[bin, cfd]"), first.properties)
        assertEquals(first.properties, second.properties)
        assertEquals("42", second.userId)
        assertEquals(listOf("a:app.launch_after_install_first" to mapOf("from" to "push")), first.events)
        assertEquals("b:app.launch_after_install_first", second.events.single().first)
    }

    @Test
    fun aRemovedTrackerGetsNothingMore() {
        AnalyticsHub.addTracker(first)
        AnalyticsHub.removeTracker(first)

        AnalyticsHub.broadcastValue("status", "gold")
        AnalyticsHub.broadcastEvent(listOf("app", "logout"), emptyMap(), isFirst = false)

        assertEquals(emptyList<String>(), first.properties)
        assertEquals(0, first.events.size)
    }
}
