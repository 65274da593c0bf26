/*
 * Supplies one welcome story frame that shows only the image passed to the constructor, with empty
 * title and text. The frame is built once, on the first getStoryFrames call, and then reused. The
 * flag passed to getStoryFrames does not change the result.
 */
package onboarding.stories

import android.content.Context
import androidx.annotation.DrawableRes
import app.contextutil.lazyColor
import app.image.ResourceImageData
import com.mimenex.trading.R
import story.frame.StoryFrameAdapterItem
import story.frame.StoryFrameItem
import java.util.concurrent.TimeUnit

class SingleStoryProvider(
    context: Context,
    @DrawableRes private val imageRes: Int
) : WelcomeStoryFramesProvider {

    companion object {
        private val FRAME_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(6)

        /**
         * All ids are fixed at 1, so the string id is "1". Reading textPrimaryColor here resolves
         * the lazy color.
         */
        private fun buildStory(provider: SingleStoryProvider) =
            StoryFrameItem(
                id = 1L.toString(),
                storyId = 1L,
                frameId = 1L,
                frameNumber = 0,
                imageData = ResourceImageData(provider.imageRes),
                title = "",
                text = "",
                textColor = provider.textPrimaryColor,
                textGravity = StoryFrameAdapterItem.TextGravity.BOTTOM,
                buttonLink = null,
                buttonText = null,
                isShadowVisible = true,
                showDurationMs = FRAME_DURATION_MILLIS
            )
    }

    private val textPrimaryColor by context.lazyColor(R.color.textPrimary)

    private val story by lazy { buildStory(this) }

    override fun getStoryFrames(isExtendedWelcomeStoriesEnabled: Boolean): List<StoryFrameItem> =
        listOf(story)
}
