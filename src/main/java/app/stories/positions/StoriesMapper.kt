package app.stories.positions

import com.mimenex.trading.data.types.stories.StoryPreview
import story.pager.StoryPagerItem

/** The pages of the stories viewer, one a story, in the order given. */
data class StoryEvent(val items: List<StoryPagerItem>)

/** Turns the story previews into the viewer's pages. */
class StoriesMapper {

    fun mapToStoryEvent(previews: List<StoryPreview>): StoryEvent =
        StoryEvent(previews.map { StoryPagerItem(it.id) })
}
