/*
 * Supplies empty Tracker defaults for user properties, id and flushing, so subclasses override
 * only the calls they need.
 */
package com.mimenex.trading.common.analitycs

abstract class BaseAnalyticsTracker : Tracker {
    override fun setUserProperty(name: String, value: Any) {}
    override fun addUserPropertyValues(name: String, values: List<Any>) {}
    override fun setUserId2(id: String?) {}
    override suspend fun flushEvents() {}
}
