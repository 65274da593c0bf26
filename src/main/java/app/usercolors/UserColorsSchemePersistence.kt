/*
 * Serializable pair of light and dark schemes, each nullable, whose serial name stays fixed
 * independent of its package.
 */
package app.usercolors

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.android.internal.usercolors.UserColorsSchemePersistence")
data class UserColorsSchemePersistence(
    val light: UnseenWhatsNewPostsUseCase?,
    val dark: UnseenWhatsNewPostsUseCase?,
)
