package stories

import com.mimenex.trading.data.types.stories.Story
import com.mimenex.trading.data.types.stories.StoryPreview

import ss20OrDt6oO55ugHS0k6OfvRf.VZA7N37yHAlosolj2ie
import ss20OrDt6oO55ugHS0k6OfvRf.ZuBBBQ7wetAA2oEM52tCUgZh1Z

import iHlL6k3XXX.CCUwGY1od8t6YbSxBbVoBkCy7
import iHlL6k3XXX.rK1l0b1Vn8vpMpYxzYg5rWH9v7e4V

import flowutils.flowProperty
import flowutils.replayedSharedFlow

class StoriesViewModel(
    private val storiesLoader: StoryRepository,
) {
    private val mutablePreviews = replayedSharedFlow<List<StoryPreview>>()
    private val readOnlyPreviews: VZA7N37yHAlosolj2ie<List<StoryPreview>> = mutablePreviews
        .ZuBBBQ7wetAA2oEM52tCUgZh1Z()

    // Backed by the replayed flow, so every assignment is emitted to collectors.
    var storyPreviews: List<StoryPreview> by mutablePreviews.flowProperty(
        initialValue = emptyList(),
    )
        private set

    private val storyCache = mutableMapOf<Long, Story>()

    val previews: VZA7N37yHAlosolj2ie<List<StoryPreview>> get() = readOnlyPreviews

    suspend fun refreshStoryPreviews(status: String, categories: List<String>) {
        storyPreviews = storiesLoader.loadStoryPreviews(status, categories)
    }

    suspend fun getStory(id: Long): Story {
        // Only a successful fetch is cached, so a failed one is retried on the next call; cached
        // stories are never refetched.
        return storyCache[id] ?: run {
            val story = storiesLoader.fetchStory(id)
            storyCache[id] = story
            story
        }
    }

    /**
     * Recorded first so that, if recordStoryView throws, neither the cache nor the previews are
     * marked viewed.
     */
    suspend fun markStoryViewed(id: Long) = rK1l0b1Vn8vpMpYxzYg5rWH9v7e4V(CCUwGY1od8t6YbSxBbVoBkCy7.K5Zzm1KNUobS0FOcKJT8Q7) {
        storiesLoader.recordStoryView(id)
        markCachedStoryViewed(id)
        markPreviewViewed(id)
    }

    /**
     * Matches on story.id, not the cache key; every key already exists, so entries are replaced,
     * never added.
     */
    private fun markCachedStoryViewed(id: Long) {
        // The updated entries are written back into the cache.
        storyCache.map { (cachedId, story) ->
            cachedId to if (story.id == id) {
                story.copy(isViewed = true)
            } else {
                story
            }
        }.toMap(storyCache)
    }

    private fun markPreviewViewed(id: Long) {
        // Reassignment emits the new list to collectors, even when no preview matches.
        storyPreviews = storyPreviews.map { preview ->
            if (preview.id == id) {
                preview.copy(isViewed = true)
            } else {
                preview
            }
        }
    }
}
