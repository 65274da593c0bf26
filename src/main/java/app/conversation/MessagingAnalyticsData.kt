package app.conversation

/** One messaging analytics event as sent to the analytics server. */
data class AnalyticsEvent(
    val anonymousUserId: String,
    val appId: String,
    val sourceRequestId: String,
    val sourceIntegrationVersion: String,
    val sourceName: String,
    val sourceTimestamp: String,
    val sourceLocale: String,
    val clickStreamMetaData: InviteFriendRepository,
)

/** Click-stream data of an analytics event: what happened and on which device/settings. */
data class InviteFriendRepository(
    val category: String,
    val action: String,
    val value: String,
    val metadata: ClickStreamMetricMapper,
)

/** Device, channel settings and context sent along with a click-stream event. */
data class ClickStreamMetricMapper(
    val osVersion: String,
    val osType: String,
    val pushEnabled: Boolean,
    val emailEnabled: Boolean,
    val smsEnabled: Boolean,
    val deviceType: String,
    val authToken: String,
    val errorReason: String,
    val surfaceHierarchy: String,
)
