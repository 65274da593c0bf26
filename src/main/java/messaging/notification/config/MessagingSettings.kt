package messaging.notification.config

/**
 * The messaging integration's settings as the screens read them: which features are on, the
 * server's light and dark colour themes, and where its storage and server are.
 */
data class MessagingSettings(
    val integrationId: String,
    val baseUrl: String,
    val storageKey: String? = null,
    val userLightColors: ColorTheme = ColorTheme(),
    val userDarkColors: ColorTheme = ColorTheme(),
    val title: String = "",
    val description: String = "",
    val logoUrl: String? = null,
    private val pushEnabled: Boolean = false,
    private val emailEnabled: Boolean = false,
    private val smsEnabled: Boolean = false,
    private val createConversationEnabled: Boolean = true,
    private val conversationListEnabled: Boolean = false,
    private val analyticsEnabled: Boolean = false,
    private val proactiveMessagingEnabled: Boolean = false,
) {
    fun isPushEnabled() = pushEnabled
    fun isEmailEnabled() = emailEnabled
    fun isSmsEnabled() = smsEnabled
    fun isCreateConversationEnabled() = createConversationEnabled
    fun isConversationListEnabled() = conversationListEnabled
    fun isAnalyticsEnabled() = analyticsEnabled
    fun isProactiveMessagingEnabled() = proactiveMessagingEnabled
}

/**
 * A colour theme sent by the messaging server, each colour an "#RRGGBB" string; an empty or
 * unparsable one falls back to the app's own colour.
 */
data class ColorTheme(
    val primary: String = "",
    val onPrimary: String = "",
    val message: String = "",
    val onMessage: String = "",
    val action: String = "",
    val onAction: String = "",
    val businessMessage: String = "",
    val card: String = "",
    val defaultColor: String = "",
    val background: String = "",
    val elevated: String = "",
    val notify: String = "",
    val success: String = "",
    val error: String = "",
    val onError: String = "",
    val disabled: String = "",
    val icon: String = "",
    val onSecondaryAction: String = "",
)
