/*
 * Turns what's-new posts and previews from the data layer into UI items, formatting dates with
 * DateFormatter, counts as strings and reactions as ReactionButtonVO. A post image starts from its
 * image key. That key becomes the path of an https URL on the EndpointProvider host, which
 * ImageLoader turns into an ImageRequest. toPreviewItems applies toPreviewItem to each element of
 * a list.
 */
package app.whatsnew2

import android.net.Uri
import app.api2.EndpointProvider
import app.asset.ImageLoader
import app.asset.ImageRequest
import app.datetime.DateFormatter
import app.reaction.ReactionButtonVO
import app.whatsnew.PostItem
import app.whatsnew.model.WhatsNewPostPreview2
import com.mimenex.trading.data.types.WhatsNewPost
import com.mimenex.trading.data.types.WhatsNewPostPreview
import com.mimenex.trading.data.types.isDisliked
import com.mimenex.trading.data.types.isLiked

class WhatsNewItemMapper(
    private val dateFormatter: DateFormatter,
    private val apiProvider: EndpointProvider,
    private val imageLoader: ImageLoader,
) {

    private fun imageRequest(imagePath: String): ImageRequest =
        imageLoader.create(buildImageUrl(imagePath))

    private fun buildImageUrl(path: String): String = Uri.Builder()
        .scheme("https")
        .authority(apiProvider.host)
        .path(path)
        .build()
        .toString()

    private fun likeReaction(item: WhatsNewPost): ReactionButtonVO = ReactionButtonVO(
        text = item.likesCount.toString(),
        isLike = true,
        isSelected = item.isLiked,
    )

    private fun dislikeReaction(item: WhatsNewPost): ReactionButtonVO = ReactionButtonVO(
        text = item.dislikesCount.toString(),
        isLike = false,
        isSelected = item.isDisliked,
    )

    /**
     * A preview is marked as new exactly when isSeen is false, and the common indent is trimmed
     * from previewText.
     */
    fun toPreviewItem(item: WhatsNewPostPreview): WhatsNewPostPreview2 = WhatsNewPostPreview2(
        item.id,
        dateFormatter.formatMediumDate(item.createdAt),
        item.title,
        item.previewText.trimIndent(),
        item.likesCount.toString(),
        !item.isSeen
    )

    /**
     * A post without an imageKey gets a null imageRequest, and the like and dislike buttons show
     * their counts and are selected per isLiked and isDisliked.
     */
    fun toPostItem(item: WhatsNewPost): PostItem = PostItem(
        item.id,
        imageRequest = item.imageKey?.let { imageRequest(it) },
        item.title,
        dateFormatter.formatMediumDate(item.createdAt),
        item.body,
        item.linkUrl,
        item.linkName,
        likeButtonVO = likeReaction(item),
        dislikeButtonVO = dislikeReaction(item),
    )

    fun toPreviewItems(items: List<WhatsNewPostPreview>): List<WhatsNewPostPreview2> =
        items.map { toPreviewItem(it) }
}

/** The name the what's-new use case gives this mapper. */
typealias WhatsNewMapper = WhatsNewItemMapper
