package app.whatsnew2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.whatsnew.WhatsNewPost
import app.whatsnew.model.WhatsNewPostPreview2

/**
 * Manager for What's New posts: loading, reactions and seen state.
 */
class WhatsNewPostsManager(
    private val whatsNewUseCase: WhatsNewUseCase,
    private val unseenWhatsNewPostsUseCase: UnseenPostsCounter,
    private val whatsNewPostReactionUseCase: WhatsNewReactionUpdater
) {

    suspend fun likePost(postId: String) {
        withContext(Dispatchers.IO) {
            // setReaction runs before like; if it throws, like is never called. The same order
            // holds for clearReaction and dislikePost.
            whatsNewPostReactionUseCase.setReaction(postId, "LIKE")
            whatsNewPostReactionUseCase.like(postId)
        }
    }

    suspend fun clearReaction(postId: String) {
        withContext(Dispatchers.IO) {
            whatsNewPostReactionUseCase.setReaction(postId, "NONE")
            whatsNewPostReactionUseCase.clearReaction(postId)
        }
    }

    suspend fun dislikePost(postId: String) {
        withContext(Dispatchers.IO) {
            whatsNewPostReactionUseCase.setReaction(postId, "DISLIKE")
            whatsNewPostReactionUseCase.dislike(postId)
        }
    }

    /**
     * Runs on the caller's dispatcher, unlike the reaction and sync calls.
     */
    suspend fun loadPosts(page: Int, size: Int) : List<WhatsNewPostPreview2> =
        whatsNewUseCase.fetchPostPreviews(page, size)

    /**
     * Returns the post with the given id, if available.
     * Marks it as seen when it is found.
     */
    fun getCachedPost(id: String) : WhatsNewPost? =
        whatsNewUseCase.getPost(id)?.also {
            unseenWhatsNewPostsUseCase.onPostSeen(id)
        }

    /**
     * Loads the post with the given id and marks it as seen.
     */
    suspend fun fetchPost(id: String) : WhatsNewPost? =
        whatsNewUseCase.getPostById(id).also {
            // Plain also, unlike getCachedPost, so the id is marked as seen even when getPostById
            // returns null.
            unseenWhatsNewPostsUseCase.onPostSeen(id)
        }

    /**
     * Marks all posts as seen and resets the unseen counter.
     */
    suspend fun syncPosts() {
        withContext(Dispatchers.IO) {
            // Runs before the counter reset, so if markAllAsSeen throws, the unseen count is left
            // unchanged.
            whatsNewUseCase.markAllAsSeen()
            unseenWhatsNewPostsUseCase.resetUnseenCount()
        }
    }
}
