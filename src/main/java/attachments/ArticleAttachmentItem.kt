/*
 * Immutable record for one attachment's title, type, size and content URL.
 */
package attachments

data class ArticleAttachmentItem(
    private val id: Long,
    val title: String,
    val type: String,
    val size: Long,
    val contentUrl: String
)
