package app.analytics2

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import com.mimenex.trading.common.analitycs.EventNameFormatter

/**
 * Crashlytics tracker that sets the user id and logs tracked events.
 *
 * - Event name: parts joined with the formatter's default separator
 */
class AppsFlyerTracker : BaseAnalyticsTracker() {
    companion object

    override fun setUserId(id: String?) {
        super.setUserId(id)
        // A null id becomes an empty string, so Crashlytics always receives a non-null value.
        FirebaseCrashlytics.getInstance().setUserId(id ?: "")
    }

    override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean): String {
        return EventNameFormatter.join(eventNameParts)
    }

    override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
        // Only the name is logged; eventParameters are dropped.
        FirebaseCrashlytics.getInstance().log("USER_ACTION event - $eventName")
    }
}
