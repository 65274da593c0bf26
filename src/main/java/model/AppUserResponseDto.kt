package model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * SerialName fixes the descriptor name, which polymorphic decoding matches as the type
 * discriminator.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.AppUserResponseDto")
data class AppUserResponseDto(
    val settings: UserSettings,
    val conversations: List<Conversation>,
    val conversationsPagination: ConversationsPagination,
    val appUser: AppUser,
    val appUsers: Map<String, AppUser>,
    val sessionToken: String?
)
