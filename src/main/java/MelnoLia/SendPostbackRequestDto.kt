/*
 * Bundles an author and a postback into one kotlinx-serializable request body.
 */
package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The fixed serial name replaces the default one derived from this package.
 */
@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.SendPostbackRequestDto")
data class SendPostbackRequestDto(val author: AuthorDto, val postback: PostbackDto)
