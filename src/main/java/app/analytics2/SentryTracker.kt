/*
 * Records each analytics event as a Sentry breadcrumb and hands the user id to the injected user
 * reporter.
 */
package app.analytics2

import app.user.UserReporter
import com.mimenex.trading.common.analitycs.BaseAnalyticsTracker
import com.mimenex.trading.common.analitycs.EventNameFormatter
import io.sentry.Breadcrumb
import io.sentry.Sentry

class SentryTracker(
    private val sentryUserRepository: UserReporter,
) : BaseAnalyticsTracker() {

    companion object {}

    override fun setUserId2(id: String?) {
        super.setUserId2(id)
        // A null id is forwarded as well, unlike in the Dorsalin tracker.
        sentryUserRepository.setUserId(id)
    }

    override fun trackEvent(eventName: String, eventParameters: Map<String, Any?>) {
        val event = Breadcrumb(eventName).apply {
            // Every event breadcrumb gets this same category and type, whatever the event name.
            category = "user_event"
            type = "user"
            eventParameters.forEach { (k, v) ->
                v ?: return@forEach
                setData(k, v)
            }
        }
        Sentry.addBreadcrumb(event)
    }

    override fun buildEventName(eventNameParts: List<String>, isFirst: Boolean): String {
        return EventNameFormatter.join(eventNameParts)
    }
}
