/*
 * Fetches what's-new posts, previews and the new-post count from WhatsNewRepository and maps posts
 * and previews with WhatsNewMapper. Every preview and count query passes the accessible category
 * list and the user's registration date.
 */
package app.whatsnew2

import app.auth.popup.CategoriesUseCase
import app.profile.UserProfileManager
import app.whatsnew.WhatsNewPostItem
import app.whatsnew.model.WhatsNewPostPreview2
import com.mimenex.trading.data.types.WhatsNewPostPreview
import java.util.Date

class WhatsNewUseCase(
    private val whatsNewRepository: WhatsNewRepository,
    private val profileRepository: UserProfileManager,
    private val accessibleCategoriesUseCase: CategoriesUseCase,
    private val whatsNewMapper: WhatsNewMapper
) {

    /**
     * Computed on the first query that needs it, then reused for the life of this instance.
     */
    private val registrationDate: Date by lazy {
        val profile = profileRepository.requirePassportProfile()
        profile.registeredAt
    }

    /**
     * Reads only the repository's cached post, unlike the suspending getPostById.
     */
    fun getPost(id:String): WhatsNewPostItem? {
        return whatsNewRepository.getCachedPost(id)?.let { whatsNewMapper.toPostItem(it) }
    }

    suspend fun markAllAsSeen() {
        whatsNewRepository.refresh()
    }

    suspend fun getPostById(id: String): WhatsNewPostItem? =
        whatsNewRepository.getPost(id)
            ?.let { whatsNewMapper.toPostItem(it) }

    /**
     * Requests page 0 with size 1 and returns its first item, or null if the response is null or
     * its content is empty.
     */
    suspend fun getLatestPreview(): WhatsNewPostPreview? = whatsNewRepository
        .getPreviews(
            page = 0,
            pageSize = 1,
            categories = accessibleCategoriesUseCase.getCategoryList(),
            date = registrationDate
        )?.content
        ?.firstOrNull()

    suspend fun countUnseenPosts(): Int? = whatsNewRepository
        .getNewPostsCount(
            categories = accessibleCategoriesUseCase.getCategoryList(),
            date = registrationDate
        )

    suspend fun fetchPostPreviews(page: Int, size: Int): List<WhatsNewPostPreview2> {
        // A null response becomes an empty list rather than null before mapping.
        return whatsNewRepository.getPreviews(
            page = page,
            pageSize = size,
            categories = accessibleCategoriesUseCase.getCategoryList(),
            date = registrationDate
        )?.content.orEmpty().run(whatsNewMapper::toPreviewItems)
    }


}
