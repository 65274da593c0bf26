package app.stories2

import app.cookies.awaitResponse
import app.network.ApiServices
import com.mimenex.trading.data.rest.api.response.StoryPreviewsResponse
import com.mimenex.trading.data.rest.api.response.StoryResponse
import com.mimenex.trading.data.types.stories.Story
import com.mimenex.trading.data.types.stories.StoryPreview

class StoryRepository(private val apiServiceProvider: ApiServices) {
    suspend fun fetchStoryPreviews(
        status: String,
        categories: List<String>
    ): List<StoryPreview> {
        // The status argument is sent as the API's type parameter; only the response's data is
        // returned.
        val response = awaitResponse<StoryPreviewsResponse>(
            apiServiceProvider.getStoriesApiService().getStoryPreviews(
                type = status,
                categoryIds = categories
            )
        )
            .data

        return response
    }

    suspend fun fetchStory(
        id: Long
    ): Story? {
        // Returns the response's data, so callers must handle a null story.
        val response = awaitResponse<StoryResponse>(
            apiServiceProvider.getStoriesApiService().getStory(
                storyId = id
            )
        )
            .data

        return response
    }

    suspend fun recordStoryView(
        id: Long
    ) {
        // The response body is discarded; this only waits for the view request to finish.
        awaitResponse(
            apiServiceProvider.getStoriesApiService().markStoryViewed(
                storyId = id
            )
        )
    }
}
