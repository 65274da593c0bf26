package lorraRel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Who wrote a message; a message made on this device starts with an empty author id (the server fills it). */
@Serializable
@SerialName("zendesk.conversationkit.android.model.Author")
data class Author(
    val id: String = "",
    val role: ActivityRole = ActivityRole.USER,
    val displayName: String = "",
    val avatarUrl: String? = null,
) {
    val name get() = displayName
}
