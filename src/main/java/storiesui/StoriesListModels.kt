package storiesui

import com.mimenex.trading.data.types.stories.StoryPreview
import com.mimenex.trading.data.types.stories.isUnseen
import compose.ext.Identifiable
import stories.navigation.ImageUrlBuilder

/** The stories list's state: the story previews, unseen and newest first. */
data class StoriesListState(val previews: List<StoryPreview>)

/** One story of the list: its cover, its title and whether it was already watched. */
data class StoryPreviewVO(
    override val id: String,
    val storyId: Long,
    val title: String,
    val imageUrl: String,
    val isWatched: Boolean,
) : Identifiable

/** What the stories list shows: the row of stories, the empty state, or (neither) nothing. */
data class StoriesListUiState(
    val hasStories: Boolean,
    val isEmpty: Boolean,
    val stories: List<StoryPreviewVO>,
)

class StoriesListUiStateMapper(private val storiesImageUrlMapper: ImageUrlBuilder) {

    /** The empty state belongs to the fullscreen list only; embedded lists just stay blank. */
    fun map(state: StoriesListState, isFullscreen: Boolean): StoriesListUiState = StoriesListUiState(
        hasStories = state.previews.isNotEmpty(),
        isEmpty = state.previews.isEmpty() && isFullscreen,
        stories = state.previews.map { preview ->
            StoryPreviewVO(
                id = preview.id.toString(),
                storyId = preview.id,
                title = preview.title,
                imageUrl = storiesImageUrlMapper.imageUrl(preview.previewImage),
                isWatched = !preview.isUnseen,
            )
        },
    )
}
