package chat.repository

/** Which messaging app and integration the kit talks to. */
data class ConversationKitSettings(
    val appId: String,
    val integrationId: String,
)

/** The name the kit's classes use for [ConversationKitSettings]. */
typealias ClickStreamMetricMapper = ConversationKitSettings
