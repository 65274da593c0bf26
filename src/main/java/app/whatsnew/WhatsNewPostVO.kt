package app.whatsnew

import app.asset.ImageRequest
import app.reaction.ReactionButtonVO

/**
 * Image and deep-link fields may be null; both reaction buttons are required.
 */
data class WhatsNewPostVO(
    val id: String,
    val imageRequest: ImageRequest?,
    val title: String,
    val date: String,
    val body: String,
    val deepLink: String?,
    val deepLinkName: String?,
    val likeButtonVO: ReactionButtonVO,
    val dislikeButtonVO: ReactionButtonVO
)

/** The names the what's-new mappers and use cases give a post's view object. */
typealias PostItem = WhatsNewPostVO
typealias WhatsNewPostItem = WhatsNewPostVO
typealias WhatsNewPost = WhatsNewPostVO
