/*
 * Keeps story previews in the order they had when first observed, turning each reordered list into
 * a StoryEvent. observeItemPositions saves the ids of the first emitted list, then orders every
 * list by those ids before mapping. ensureStoriesLoaded refreshes only when no previews are held
 * yet.
 */
package app.stories.positions

import app.core2.orderByPositions
import app.stories2.StoryFeedViewModel
import com.mimenex.trading.data.types.stories.StoryPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach

class StoryPositionTracker(
    private val storiesUseCase: StoryFeedViewModel,
    private val storiesMapper: StoriesMapper
) {

    /**
     * Null until the first emission, then kept for this tracker's lifetime, so later collections
     * reuse that order.
     */
    private var initialItemIds: List<Long>? = null

    suspend fun ensureStoriesLoaded() {
        if (storiesUseCase.getCurrentPreviews().isEmpty()) {
            storiesUseCase.refresh()
        }
    }

    /**
     * onEach runs before map for each emission, so the ids are set before requireNotNull reads
     * them.
     */
    fun observeItemPositions(): Flow<StoryEvent> =
        storiesUseCase.previews
            .onEach(::saveInitialItemPositions)
            .map(::filterByInitialIds)
            .map(storiesMapper::mapToStoryEvent)

    // Orders the previews by the ids remembered from the first emission.
    private fun filterByInitialIds(
        storyPreviews: List<StoryPreview>
    ): List<StoryPreview> =
        storyPreviews.orderByPositions(
            requireNotNull(initialItemIds),
            StoryPreview::id
        )


    // Only the first emitted list is remembered.
    private fun saveInitialItemPositions(
        storyPreviews: List<StoryPreview>
    ) {
        // An empty first list still counts and is saved as an empty id list.
        if (initialItemIds == null) {
            initialItemIds = storyPreviews
                .map(StoryPreview::id)
        }
    }

}
