package MelnoLia

import kotlinx.serialization.Serializable

/** The server's settings for the user's client. */
@Serializable
data class UserSettings(
    val typing: TypingSettingsDto? = null,
)
