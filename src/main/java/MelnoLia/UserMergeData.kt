package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The serial name, not the Kotlin class name, identifies this type.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.UserMergeDataDTO")
data class UserMergeData(
    // Represents the data of the AppUser who will be kept (the surviving account)
    val survivingAppUser: AppUser,
    val reason: String
) {
    /**
     * Prints the DTO name to match the serial name.
     */
    override fun toString(): String =
        "UserMergeDataDTO(survivingAppUser=$survivingAppUser, reason=$reason)"
}
