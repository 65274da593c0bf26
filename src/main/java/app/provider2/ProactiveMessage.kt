/*
 * Holds an author and a content value together, serializable with kotlinx.serialization.
 */
package app.provider2

import kotlinx.serialization.Serializable

@Serializable
internal data class ProactiveMessage(
    val author: ProactiveMessageAuthor,
    val content: ProactiveMessageContent,
)
