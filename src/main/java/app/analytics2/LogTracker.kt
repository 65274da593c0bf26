/*
 * Writes analytics calls as debug log messages through the error reporter and sends them nowhere
 * else. Event names are joined plainly.
 */
package app.analytics2

import android.util.Log
import reporting.ErrorReporter
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import com.mimenex.trading.common.analitycs.EventNameFormatter

class LogTracker: BaseAnalyticsTracker() {
    override fun setUserId2(id: String?) {
        ErrorReporter.log(Log.DEBUG, LogTracker::class.java, "ANALYTICS: setUserId($id)")
    }

    override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
        // Entries are joined with the default ", " separator, so a map of a=1 and b=null prints as
        // a:1, b:null.
        val parameters = eventParameters.asSequence().joinToString { it.format() }
        ErrorReporter.log(Log.DEBUG, LogTracker::class.java, "ANALYTICS: $eventName($parameters)")
    }

    private fun Map.Entry<String, Any?>.format() = "$key:$value"

    override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean) =
        EventNameFormatter.join(eventNameParts)
}
