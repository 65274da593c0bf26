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
 * A colour theme sent by the messaging server, each colour an "#RRGGBB" string; a null or
 * unparsable one falls back to the app's own colour.
 */
data class ColorTheme(
    val primary: String? = null,
    val onPrimary: String? = null,
    val message: String? = null,
    val onMessage: String? = null,
    val action: String? = null,
    val onAction: String? = null,
    val businessMessage: String? = null,
    val card: String? = null,
    val defaultColor: String? = null,
    val background: String? = null,
    val elevated: String? = null,
    val notify: String? = null,
    val success: String? = null,
    val error: String? = null,
    val onError: String? = null,
    val disabled: String? = null,
    val icon: String? = null,
    val onSecondaryAction: String? = null,
)
