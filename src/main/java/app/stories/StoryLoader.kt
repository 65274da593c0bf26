/*
 * Loads a story through StoryFeedViewModel and maps it with StoryMapper into the screen's value
 * object. It also marks stories as seen and opens links in a web page through the context.
 */
package app.stories

import android.content.Context
import app.contextutil.openWebPage
import app.stories2.StoryFeedViewModel

class StoryLoader @Suppress("KotlinConstructorAnnotation") constructor(
    private val context: Context,
    private val storiesUseCase: StoryFeedViewModel,
    private val storyMapper: StoryMapper
) {

    suspend fun markSeen(id: Long) {
        storiesUseCase.markAsSeen(id = id)
    }

    suspend fun loadStory(id: Long): StoryScreenVO {
        // The fetched story goes straight to the mapper, which builds the initial story state.
        return storiesUseCase.getStory(id = id).let {
            storyMapper.toStoryScreenVO(story = it)
        }
    }

    fun openUrl(url: String) {
        context.openWebPage(url)
    }
}
