/*
 * Wraps the stories API service in suspend calls: each method builds a call on storiesApiService
 * and suspends in awaitResponse until it completes, then returns the response's data, except
 * recordStoryView, which discards the result.
 */
package app.stories2

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.StoryPreviewsResponse
import com.mimenex.trading.data.rest.api.response.StoryResponse
import com.mimenex.trading.data.types.stories.Story
import com.mimenex.trading.data.types.stories.StoryPreview

/**
 * Every method reads storiesApiService from apiServiceProvider at call time rather than keeping
 * its own reference.
 */
class StoryRepository(private val apiServiceProvider: ApiServices) {
    suspend fun fetchStoryPreviews(
        status: String,
        categories: List<String>
    ): List<StoryPreview> {
        return apiServiceProvider.storiesApiService.getStories(
            status = status,
            categories = categories
        ).awaitResponse()
            .data
    }

    suspend fun fetchStory(
        id: Long
    ): Story? {
        // The Story? return type lets data be null here, unlike fetchStoryPreviews.
        return apiServiceProvider.storiesApiService.getStory(
            id = id
        ).awaitResponse()
            .data
    }

    suspend fun recordStoryView(
        id: Long
    ) {
        // Only waits for the call to finish; the response is ignored.
        apiServiceProvider.storiesApiService.markSeen(
            id = id
        ).awaitResponse()
    }
}
