/*
 * Builds the stories button view object from a list of story previews. The stroke color shows
 * whether any preview is unseen. The first three previews become crossfading image requests, with
 * URLs from the URL builder.
 */
package stories.button

import android.content.Context
import app.asset.ImageLoader
import app.asset.ImageRequest
import app.contextutil.lazyColor
import com.mimenex.trading.R
import com.mimenex.trading.data.types.stories.StoryPreview
import com.mimenex.trading.data.types.stories.isUnseen
import stories.navigation.ImageUrlBuilder

class StoriesButtonMapper(
    context: Context,
    private val imageLoader: ImageLoader,
    private val storiesImageUrlMapper: ImageUrlBuilder,
) {
    /**
     * Each color is resolved from resources on first read and then reused.
     */
    private val unseenColor by context.lazyColor(R.color.strokeAccent)
    private val seenColor by context.lazyColor(R.color.strokeActive)

    /**
     * Positions past the list's end stay null, so two previews give requests 1 and 2 and a null
     * third. Previews beyond the third are ignored.
     */
    fun map(storyPreviews: List<StoryPreview>): StoriesButtonVO = StoriesButtonVO(
        strokeColor = pickStrokeColor(storyPreviews),
        imageRequest1 = storyPreviews.getOrNull(0)?.toImageRequest(),
        imageRequest2 = storyPreviews.getOrNull(1)?.toImageRequest(),
        imageRequest3 = storyPreviews.getOrNull(2)?.toImageRequest(),
    )

    // Accent stroke while at least one preview is still unseen.
    private fun pickStrokeColor(storyPreviews: List<StoryPreview>): Int {
        var hasUnseen = false
        if (storyPreviews != null && storyPreviews.isNotEmpty()) {
            for (storyPreview in storyPreviews) {
                if (storyPreview.isUnseen) {
                    hasUnseen = true
                    break
                }
            }
        }
        // An empty list has nothing unseen, so it yields the seen color.
        return if (hasUnseen) unseenColor else seenColor
    }

    private fun StoryPreview.toImageRequest(): ImageRequest {
        val imageUrl = storiesImageUrlMapper.imageUrl(previewImage)
        return imageLoader.load(imageUrl).crossFade(true)
    }

    companion object
}
