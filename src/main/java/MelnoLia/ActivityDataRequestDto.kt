/*
 * Pairs an author with activity data as one request body that kotlinx.serialization can encode.
 */
package MelnoLia

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("zendesk.conversationkit.android.internal.rest.model.ActivityDataRequestDto")
data class ActivityDataRequestDto(
    val author: AuthorDto,
    val activity: ActivityDataDto
)
