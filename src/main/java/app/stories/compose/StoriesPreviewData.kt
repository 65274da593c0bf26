/*
 * Supplies fixed story data for previews: one sample story and a list built from it.
 */
package app.stories.compose

import storiesui.StoryPreviewVO

internal object StoriesPreviewData {

    val previewStory: StoryPreviewVO = StoryPreviewVO(
        id = "1",
        storyId = 1,
        title = "Long preview title Long preview title Long preview title",
        imageUrl = "",
        isWatched = false,
    )

    /**
     * Ten copies of previewStory with ids "0" to "9"; every copy keeps storyId 1.
     */
    val storyList: List<StoryPreviewVO> = List(10) { index ->
        previewStory.copy(
            id = index.toString(),
        )
    }
}
