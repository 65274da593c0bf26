/*
 * Contract for an analytics backend: it sets the user id, tracks named events with parameters,
 * sets user properties, builds event names and flushes suspendingly.
 */
package com.mimenex.trading.common.analitycs

interface Tracker {

    fun setUserId2(id: String?)

    fun trackEvent(eventName: String, eventParameters: Map<String, Any?>)

    /**
     * Callers must run it inside a coroutine.
     */
    suspend fun flushEvents()

    fun addUserPropertyValues(name: String, values: List<Any>)

    fun setUserProperty(name: String, value: Any)

    fun buildEventName(eventNameParts: List<String>, isFirst: Boolean): String
}
