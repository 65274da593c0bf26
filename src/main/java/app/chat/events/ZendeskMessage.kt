/*
 * Holds a message id, an AuthorRole and a Long timestamp, with no annotation on its constructor.
 */
package app.chat.events

data class ZendeskMessage(
    private val id: String,
    private val role: AuthorRole,
    private val timestamp: Long,
)
