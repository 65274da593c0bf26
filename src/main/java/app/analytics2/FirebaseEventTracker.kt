package app.analytics2

import android.content.Context
import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import com.mimenex.trading.common.analitycs.EventNameFormatter

/**
 * Firebase analytics tracker that implements all analytics operations.
 *
 * - Event name: parts joined with "_"
 * - Event params are converted to `String`
 * - User property values: naive joining values to string format
 */
class FirebaseEventTracker(
    context: Context
) : BaseAnalyticsTracker() {
    companion object {}

    private val firebaseAnalytics = FirebaseAnalytics.getInstance(context)

    override fun setUserId2(id: String?) {
        super.setUserId2(id)
        // A null id is passed on unchanged.
        firebaseAnalytics.setUserId(id)
    }

    override fun addUserPropertyValues(name: String, values: List<Any>) {
        // The whole list is stored as one string, e.g. listOf("a", "b") gives "[a, b]"; each call
        // replaces the previous value.
        firebaseAnalytics.setUserProperty(name, values.toString())
    }

    override fun setUserProperty(name: String, value: Any) {
        firebaseAnalytics.setUserProperty(name, value.toString())
    }

    override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean): String {
        return EventNameFormatter.join(eventNameParts, "_")
    }

    override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
        val eventBundle = Bundle()
        for ((key, value) in eventParameters) {
            // Every value is stored as a string, and a null value becomes the text "null".
            eventBundle.putString(key, value.toString())
        }
        firebaseAnalytics.logEvent(eventName, eventBundle)
    }
}
