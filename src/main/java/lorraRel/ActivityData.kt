package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** What a participant is doing in a conversation. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.ActivityData")
enum class ActivityData {
    TYPING_START,
    TYPING_STOP,
    START,
    MESSAGE,
    UPDATE,
    DELETE,
}

/** Who did something in a conversation: the user of this app or an agent/bot of the business. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.ActivityRole")
enum class ActivityRole(val value: String) {
    USER("appUser"),
    AGENT("business");

    companion object {
        /** Null for a value no role has. */
        fun from(value: String?): ActivityRole? = entries.firstOrNull { it.value == value }
    }
}
