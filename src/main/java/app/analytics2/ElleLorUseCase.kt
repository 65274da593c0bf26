/*
 * Sends analytics events and user property changes to a click stream tracker, adding an app id and
 * a version to each event's metadata. Both user property setters share a cache of the last value
 * sent per name. Only a changed value updates the cache and launches an IO coroutine that tracks a
 * `user_property_changed` event. `flushEvents` empties that cache, so the next set of any property
 * is sent again.
 */
package app.analytics2

import android.content.Context
import analytics.tracking.ClickStreamTracker
import app.contextutil.AppInfo
import com.google.gson.Gson
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import com.mimenex.trading.common.analitycs.EventNameFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click stream analytics tracker.
 *
 * - Event name: first part built with [EventNameFormatter.joinFirst], other parts with [EventNameFormatter.join]
 * - Common event params: `app_id`, `version`
 * - User property changes are sent as `user_property_changed` events
 */
class ElleLorUseCase(
    context: Context,
    private val gson: Gson,
    private val scope: CoroutineScope,
    private val clickStreamAnalytics: ClickStreamTracker,
) : BaseAnalyticsTracker() {
    companion object {}

    /**
     * The app id is read once, at construction.
     */
    private val commonParams = mapOf(
        "app_id" to AppInfo.getAppId(context),
        "version" to "6.24.0"
    )

    private val userProperties = mutableMapOf<String, Any?>()

    override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean): String {
        return if (isFirst) {
            EventNameFormatter.joinFirst(eventNameParts)
        } else {
            EventNameFormatter.join(eventNameParts)
        }
    }

    override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
        // `commonParams` is on the right of `+`, so any `app_id` or `version` key in
        // `eventParameters` is overwritten by the common value.
        clickStreamAnalytics.trackEvent(eventName, meta = eventParameters + commonParams)
    }

    override suspend fun flushEvents() {
        userProperties.clear()
    }

    override fun addUserPropertyValues(name: String, values: List<Any>) {
        performIfPropertyChangedAsync(name, values) {
            notifyUserPropertyList(name, values, this)
        }
    }

    override fun setUserProperty(name: String, value: Any) {
        performIfPropertyChangedAsync(name, value) {
            notifyUserProperty(name, value, this)
        }
    }

    /**
     * Runs [action] asynchronously only when [value] differs from the last value stored for [name].
     * Stored values are cleared by [flushEvents].
     */
    private fun performIfPropertyChangedAsync(
        name: String,
        value: Any?,
        action: CoroutineScope.() -> Unit
    ) {
        val pastValue = userProperties[name]
        // Comparison uses `==`, so lists are compared by content. Public setters pass non-null
        // values, so the first set of a name always proceeds.
        if (pastValue == value) return

        userProperties[name] = value
        scope.launch(Dispatchers.IO, block = action)
    }

    private fun notifyUserPropertyList(name: String, values: List<Any>, scope: CoroutineScope) {
        clickStreamAnalytics.trackEvent(
            "user_property_changed",
            meta = commonParams + Pair(name, gson.toJson(values))
        )
    }

    private fun notifyUserProperty(name: String, value: Any?, scope: CoroutineScope) {
        // Here the property pair is on the right of `+`, so a property named `app_id` or `version`
        // replaces the common value.
        clickStreamAnalytics.trackEvent(
            "user_property_changed",
            meta = commonParams + Pair(name, value)
        )
    }
}
