/*
 * Holds one decoded app-user response: the user's settings, a page of conversations with its
 * pagination, the user, other users keyed by string, and an optional session token.
 */
package model

import MelnoLia.AppUser
import MelnoLia.ConversationDto
import MelnoLia.UserSettings
import kotlinx.serialization.SerialName
import lorraRel.ConversationsPagination
import kotlinx.serialization.Serializable

/**
 * The SerialName annotation fixes the serialized type name, so renaming or moving this class
 * leaves its serialized form unchanged.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.AppUserResponseDto")
data class AppUserResponseDto(
    val settings: UserSettings,
    val conversations: List<ConversationDto>,
    val conversationsPagination: ConversationsPagination,
    val appUser: AppUser,
    val appUsers: Map<String, AppUser>,
    val sessionToken: String?
)
