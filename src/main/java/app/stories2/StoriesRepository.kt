package app.stories2

import com.mimenex.trading.data.types.stories.Story
import com.mimenex.trading.data.types.stories.StoryPreview
import flowutils.asProperty
import flowutils.replayedSharedFlow
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class StoriesRepository(
    private val storiesLoader: StoryRepository,
) {
    private val mutablePreviews = replayedSharedFlow<List<StoryPreview>>()
    private val readOnlyPreviews: Flow<List<StoryPreview>> = mutablePreviews
        .distinctUntilChanged()

    // Backed by the replayed flow, so every assignment is emitted to collectors.
    var storyPreviews: List<StoryPreview> by mutablePreviews.asProperty(emptyList())
        private set

    private val storyCache = mutableMapOf<Long, Story>()

    val previews: Flow<List<StoryPreview>> get() = readOnlyPreviews

    suspend fun refreshStoryPreviews(status: String, categories: List<String>) {
        storyPreviews = storiesLoader.fetchStoryPreviews(status, categories)
    }

    suspend fun getStory(id: Long): Story {
        // Only a successful fetch is cached, so a failed one is retried on the next call; cached
        // stories are never refetched.
        return storyCache[id] ?: run {
            val story = requireNotNull(storiesLoader.fetchStory(id)) { "Story $id not found" }
            storyCache[id] = story
            story
        }
    }

    suspend fun markStoryViewed(id: Long) = withContext(Dispatchers.IO) {
        storiesLoader.recordStoryView(id)
        markCachedStoryViewed(id)
        markPreviewViewed(id)
    }

    private fun markCachedStoryViewed(id: Long) {
        // The updated entries are written back into the cache.
        storyCache.map { (cachedId, story) ->
            cachedId to if (story.id == id) {
                story.copy(isSeen = true)
            } else {
                story
            }
        }.toMap(storyCache)
    }

    private fun markPreviewViewed(id: Long) {
        // Reassignment emits the new list to collectors, even when no preview matches.
        storyPreviews = storyPreviews.map { preview ->
            if (preview.id == id) {
                preview.copy(isSeen = true)
            } else {
                preview
            }
        }
    }
}
