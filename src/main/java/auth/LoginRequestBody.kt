package auth

import MelnoLia.Client
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Body of the conversations login with a JWT: the user's external id and this client; the app user
 * id and session token are sent only when an anonymous user is merged into the signed-in one.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.user.model.LoginRequestBody")
data class LoginRequestBody(
    val userId: String,
    val client: Client,
    val appUserId: String? = null,
    val sessionToken: String? = null,
)
