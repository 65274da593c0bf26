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
    when (val authentication = auth) {
        is ContentWidth.Bearer -> "Bearer ${authentication.token}"
        is ContentWidth.Basic -> Credentials.basic(username, authentication.password)
        else -> ""
    }
