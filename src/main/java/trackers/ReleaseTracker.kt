package trackers

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import com.mimenex.trading.common.analitycs.EventNameFormatter

/**
 * The release builds' counterpart of the debug log tracker: each event becomes a line of the
 * Crashlytics log and the user id is set on crash reports, so a crash shows what led to it.
 */
class ReleaseTracker : BaseAnalyticsTracker() {

    override fun setUserId2(id: String?) {
        super.setUserId2(id)
        FirebaseCrashlytics.getInstance().setUserId(id.orEmpty())
    }

    override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
        val parameters = eventParameters.entries.joinToString { "${it.key}:${it.value}" }
        FirebaseCrashlytics.getInstance().log("ANALYTICS: $eventName($parameters)")
    }

    override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean) =
        EventNameFormatter.join(eventNameParts)
}
