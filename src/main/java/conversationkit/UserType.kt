package conversationkit

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Whether the user came through a proactive message (with its id) or opened the chat themselves. */
@Serializable
sealed class UserType {
    @Serializable @SerialName("regular")
    data object Regular : UserType()

    @Serializable @SerialName("proactive")
    data class Proactive(val proactiveMessageId: Int) : UserType()
}
