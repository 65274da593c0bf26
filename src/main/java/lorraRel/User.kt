package lorraRel

import conversationkit.UserType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** The messaging user of this app, with the conversations they take part in. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.User")
data class User(
    val id: String,
    val externalId: String? = null,
    val locale: String? = null,
    val conversations: List<Conversation> = emptyList(),
    val contentWidth: ContentWidth = ContentWidth.Unauthenticated,
    val jwt: String? = null,
    val type: UserType = UserType.Regular,
)

/** How the user is signed in to the messaging server. */
@Serializable
@SerialName("zendesk.conversationkit.android.model.AuthenticationType")
sealed class ContentWidth {
    @Serializable @SerialName("unauthenticated")
    data object Unauthenticated : ContentWidth()

    @Serializable @SerialName("sessionToken")
    data class SessionToken(val token: String) : ContentWidth()

    @Serializable @SerialName("jwt")
    data class Jwt(val jwt: String) : ContentWidth()
}
