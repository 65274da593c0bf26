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

/** The names the what's-new lists give a post preview's view object. */
typealias WhatsNewPostPreview2 = WhatsNewPostPreviewVO
typealias WhatsNewPostPreview = WhatsNewPostPreviewVO
typealias PostPreviewVO = WhatsNewPostPreviewVO
