/*
 * Caches what's-new post previews by page and full posts by id in front of a WhatsNewLoader, and
 * runs every loader call on the IO dispatcher. Cached pages are reset when getPreviews sees a new
 * page size or category list, but cached posts are kept. Reactions are applied locally through
 * applyReaction, which adjusts the cached post and the like count of its previews, and are sent to
 * the server separately through sendReaction.
 */
package app.whatsnew2

import com.mimenex.trading.data.types.WhatsNewPost
import com.mimenex.trading.data.types.WhatsNewPostPreview
import com.mimenex.trading.data.types.WhatsNewPostPreviews
import com.mimenex.trading.data.types.copyAsSeen
import com.mimenex.trading.data.types.isDisliked
import com.mimenex.trading.data.types.isLiked
import com.mimenex.trading.data.types.isNonReacted
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.Date

class WhatsNewRepository(private val whatsNewLoader: WhatsNewLoader) {

    /**
     * Holds the page size and categories of the last getPreviews call, and is null until the first
     * call.
     */
    private var loadInfo: LoadInfo? = null

    private val previewsByPage = mutableMapOf<Int, WhatsNewPostPreviews>()
    private val postsById = mutableMapOf<String, WhatsNewPost>()

    suspend fun getPost(id: String): WhatsNewPost? {
        // Each id is fetched once and then served from the cache, so later server changes to that
        // post are not picked up.
        return postsById.getOrPut(id) {
            withContext(Dispatchers.IO) {
                whatsNewLoader.getPost(id)
            }
        }
    }

    suspend fun getNewPostsCount(categories: List<String>, date: Date): Int {
        return withContext(Dispatchers.IO) {
            whatsNewLoader.getUnseenCount(categories, date)
        }
    }

    suspend fun sendReaction(id: String, newReaction: String) {
        withContext(Dispatchers.IO) {
            whatsNewLoader.reactToPost(id, newReaction)
        }
    }

    fun getCachedPost(id: String): WhatsNewPost? {
        return postsById[id]
    }

    /**
     * Does nothing unless the post is already cached. The server is only updated by sendReaction.
     */
    fun applyReaction(id: String, newReaction: String) {
        postsById[id]?.let { post ->
            val (newLikesCount, newDislikesCount) = computeReactionCounts(newReaction, post)
            postsById[id] = post.copy(
                userReaction = newReaction,
                likesCount = newLikesCount,
                dislikesCount = newDislikesCount
            )
            // Previews carry only a like count, so only likes are copied into each cached page
            // that contains the id.
            updatePreviewLikes(id, newLikesCount)
        }
    }

    fun markPreviewSeen(id: String): Boolean {
        var updated = false
        // mapValues builds new pages, and toMap then writes them back into previewsByPage over the
        // old entries. The flag becomes true only if some preview with this id was still unseen.
        previewsByPage.mapValues { (_, existingPage) ->
            WhatsNewPostPreviews(existingPage.content.map { preview ->
                if (preview.id == id && !preview.isSeen) {
                    updated = true
                    preview.copyAsSeen()
                } else {
                    preview
                }
            })
        }.toMap(previewsByPage)
        return updated
    }

    /**
     * Derives the new counts from the post's current reaction. For example, a liked post with 10
     * likes and 3 dislikes that receives DISLIKE gives (9, 4). Any other pairing, such as LIKE on
     * a post that is already liked, throws IllegalStateException.
     */
    fun computeReactionCounts(newReaction: String, whatsNewPost: WhatsNewPost): Pair<Long, Long> {
        val likesCount: Long
        val dislikesCount: Long

        if (newReaction == "LIKE" && whatsNewPost.isDisliked) {
            likesCount = whatsNewPost.likesCount + 1
            dislikesCount = whatsNewPost.dislikesCount - 1
        } else if (newReaction == "DISLIKE" && whatsNewPost.isLiked) {
            likesCount = whatsNewPost.likesCount - 1
            dislikesCount = whatsNewPost.dislikesCount + 1
        } else if (newReaction == "NONE" && whatsNewPost.isLiked) {
            likesCount = whatsNewPost.likesCount - 1
            dislikesCount = whatsNewPost.dislikesCount
        } else if (newReaction == "NONE" && whatsNewPost.isDisliked) {
            likesCount = whatsNewPost.likesCount
            dislikesCount = whatsNewPost.dislikesCount - 1
        } else if (newReaction == "LIKE" && whatsNewPost.isNonReacted) {
            likesCount = whatsNewPost.likesCount + 1
            dislikesCount = whatsNewPost.dislikesCount
        } else if (newReaction == "DISLIKE" && whatsNewPost.isNonReacted) {
            likesCount = whatsNewPost.likesCount
            dislikesCount = whatsNewPost.dislikesCount + 1
        } else {
            error("Unsupported reaction condition: $newReaction on ${whatsNewPost.userReaction}")
        }
        return Pair(likesCount, dislikesCount)
    }

    private fun updatePreviewLikes(id: String, likesCount: Long) {
        previewsByPage.mapValues { (_, existingPage) ->
            WhatsNewPostPreviews(existingPage.content.map { preview ->
                if (preview.id == id) {
                    preview.copy(likesCount = likesCount)
                } else {
                    preview
                }
            })
        }.toMap(previewsByPage)
    }


    private fun markAllPreviewsSeen() {
        previewsByPage.mapValues { (_, existingPage) ->
            WhatsNewPostPreviews(existingPage.content.map { preview ->
                preview.copyAsSeen()
            })
        }.toMap(previewsByPage)
    }

    // Cached pages are dropped whenever the page size or the categories change.
    private fun updateLoadInfo(pageSize: Int, categories: List<String>) {
        val newLoadInfo = LoadInfo(pageSize, categories)
        if (loadInfo == newLoadInfo) {
            return
        }
        previewsByPage.clear()
        loadInfo = newLoadInfo
    }

    suspend fun getPreviews(page: Int, pageSize: Int, categories: List<String>, date: Date): WhatsNewPostPreviews? {
        updateLoadInfo(pageSize, categories)
        // The date is not part of the cache key, so a cached page is returned even when a
        // different date is passed.
        previewsByPage[page]?.let { previews ->
            return previews
        }
        val previews = withContext(Dispatchers.IO) {
            whatsNewLoader.getPostPreviews(
                page = page,
                size = pageSize,
                categories = categories,
                userRegisteredAt = date
            )
        }
        previewsByPage[page] = previews
        return previews
    }

    /**
     * Marks everything seen on the server first, then marks every cached preview as seen locally.
     */
    suspend fun refresh() {
        withContext(Dispatchers.IO) {
            whatsNewLoader.markAllSeen()
            markAllPreviewsSeen()
        }
    }

    private data class LoadInfo(
        val pageSize: Int,
        val categories: List<String>
    )
}
