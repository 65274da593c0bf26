/*
 * Exposes the repository's story previews in display order, both as a reactive flow and as an
 * on-demand snapshot. It also forwards story lookups, view marking and refreshes to the
 * repository. A refresh passes the uppercased user status name and the category list.
 */
package app.stories2

import app.auth.popup.CategoriesUseCase
import app.status.StatusViewModel
import com.mimenex.trading.data.types.stories.Story
import com.mimenex.trading.data.types.stories.StoryPreview
import com.mimenex.trading.data.types.stories.isUnseen
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class StoryFeedViewModel(
    private val repository: StoriesRepository,
    private val statusUseCase: StatusViewModel,
    private val accessibleCategoriesUseCase: CategoriesUseCase,
) {

    /**
     * Each list the repository's flow emits is re-sorted and emitted once.
     */
    val previews: Flow<List<StoryPreview>> = repository.previews.sortedPreviews()

    fun getCurrentPreviews(): List<StoryPreview> {
        // Only date order applies here, so unlike previews, seen and unseen stories stay
        // interleaved.
        return repository.storyPreviews.sortedWith(PublishedAtDescComparator())
    }

    suspend fun markAsSeen(id: Long) {
        val story = repository.getStory(id)
        // Skips the write when the story is already seen, at the cost of one extra fetch.
        if (story.isUnseen) {
            repository.markStoryViewed(id)
        }
    }

    suspend fun getStory(id: Long): Story {
        return repository.getStory(id)
    }

    suspend fun refresh() {
        repository.refreshStoryPreviews(statusUseCase.requireUserStatus().name.uppercase(), accessibleCategoriesUseCase.getCategoryList())
    }

    // Newest first, then unseen stories ahead of seen ones.
    private fun Flow<List<StoryPreview>>.sortedPreviews(): Flow<List<StoryPreview>> {
        // sortedWith is stable, so the second pass keeps date order within each group: unseen
        // stories at 5 and 3 and a seen one at 4 give 5, 3, 4.
        return map { previews: List<StoryPreview> ->
            previews.sortedWith(PublishedAtDescComparator())
                .sortedWith(UnseenFirstComparator())
        }
    }

    private class PublishedAtDescComparator : Comparator<StoryPreview> {
        override fun compare(a: StoryPreview, b: StoryPreview): Int {
            // Swapping the arguments gives descending order, and a null publishedAt compares
            // lowest, so it lands last.
            return compareValues(b.publishedAt, a.publishedAt)
        }
    }

    private class UnseenFirstComparator : Comparator<StoryPreview> {
        override fun compare(a: StoryPreview, b: StoryPreview): Int {
            // true compares greater than false, so swapping the arguments puts unseen previews
            // first.
            return compareValues(b.isUnseen, a.isUnseen)
        }
    }
}
