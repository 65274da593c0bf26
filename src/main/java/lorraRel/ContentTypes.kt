package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The delivery status of a message. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.MessageStatus")
sealed class ContentTypes {
    /** Made on this device, not yet handed to the server. */
    @Serializable @SerialName("pending") class Pending : ContentTypes() {
        override fun equals(other: Any?) = other is Pending
        override fun hashCode() = 1
    }

    /** On its way to the server. */
    @Serializable @SerialName("sending") class Sending : ContentTypes() {
        override fun equals(other: Any?) = other is Sending
        override fun hashCode() = 2
    }

    /** Accepted by the server. */
    @Serializable @SerialName("sent") class Sent : ContentTypes() {
        override fun equals(other: Any?) = other is Sent
        override fun hashCode() = 3
    }

    /** Kept in the log while its content is being fetched. */
    @Serializable @SerialName("placeholder") class Placeholder : ContentTypes() {
        override fun equals(other: Any?) = other is Placeholder
        override fun hashCode() = 4
    }

    @Serializable @SerialName("failed") data class Failed(val reason: FailureReason = FailureReason.UNKNOWN) : ContentTypes()

    enum class FailureReason { UNKNOWN, CONTENT_TOO_LARGE, UNSUPPORTED_TYPE }
}
