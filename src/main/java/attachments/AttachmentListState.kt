package attachments

/** The attachments an article lists, and whether a tap on one opens it. */
data class AttachmentListState(
    val items: List<ArticleAttachmentItem> = emptyList(),
    val isEnabled: Boolean = true,
)
