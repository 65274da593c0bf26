package auth.token

import lorraRel.ContentWidth
import lorraRel.User
import okhttp3.Credentials

fun User.defaultConversationId(): String? =
    conversations.firstOrNull { it.isDefault }?.id

/**
 * Auth types other than Bearer or Basic yield an empty string, never null.
 */
fun User.authorization(): String =
    when (val authentication = contentWidth) {
        is ContentWidth.Jwt -> "Bearer ${authentication.jwt}"
        is ContentWidth.SessionToken -> Credentials.basic(id, authentication.token)
        else -> ""
    }

/** The Authorization header value for [user]'s calls: [authorization] of that user. */
fun authorizationHeader(user: User): String = user.authorization()
