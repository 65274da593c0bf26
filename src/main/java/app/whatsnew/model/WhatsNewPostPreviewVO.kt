package app.whatsnew.model

/**
 * Counts and dates are kept as display-ready strings.
 */
data class WhatsNewPostPreviewVO(
    val id: String,
    val date: String,
    val title: String,
    val previewText: String,
    val likesCount: String,
    val isBadgeVisible: Boolean
)
