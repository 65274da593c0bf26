package analytics.kit

import app.conversation.AnalyticsEvent

/**
 * Messaging analytics entry: the app id events are sent for, whether the user allows tracking,
 * and where built events go ([send], e.g. the analytics repository's trackEvent).
 */
class AnalyticsKit(
    private val appId: String,
    private val send: suspend (AnalyticsEvent) -> Unit,
    @Volatile var trackingAllowed: Boolean = true,
) {
    fun isTrackingAllowed(): Boolean = trackingAllowed

    fun appId(): String = appId

    suspend fun sendEvent(event: AnalyticsEvent) = send(event)
}
