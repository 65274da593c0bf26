/*
 * Passes only the user id on to Clarity. Property, event and flush calls are accepted and then
 * dropped, so this tracker never records events there. Event names are joined with an underscore
 * separator.
 */
package app.analytics2

import com.microsoft.clarity.Clarity
import com.mimenex.trading.common.analitycs.Tracker
import com.mimenex.trading.common.analitycs.EventNameFormatter

class ClarityTracker() : Tracker {

    companion object {
    }

    override fun setUserId2(id: String?) {
        Clarity.setCustomUserId(id)
    }

    override fun setUserProperty(name: String, value: Any) {}

    override fun addUserPropertyValues(name: String, values: List<Any>) {}

    override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {}

    override suspend fun flushEvents() {}

    override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean): String {
        return EventNameFormatter.join(eventNameParts, "_")
    }

}
