package app.dorsalin

/**
 * Fields mapped from an Dorsalin in-app toast payload.
 */
data class NotificationData(
    val raw: Map<String, Any>,
    val title: String,
    val iconId: String,
    val deeplink: String?,
    val campaignId: String?,
)

/** A Dorsalin in-app notification, as the deep-link handler names it. */
typealias DorsalinNotification = NotificationData
