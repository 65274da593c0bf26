package app.stories.compose

import storiesui.StoryPreviewVO as Story

internal object StoriesPreviewData {

    val previewStory: Story = Story(
        id = "1",
        storyId = 1,
        title = "Long preview title Long preview title Long preview title",
        imageUrl = "",
        isWatched = false,
    )

    /**
     * Ten copies share id 1 and differ only in key, "0" through "9".
     */
    val storyList: List<Story> = List(10) { index ->
        previewStory.copy(
            id = index.toString(),
        )
    }
}
