package onboarding.stories

import android.content.Context
import androidx.annotation.DrawableRes
import app.contextutil.lazyColor
import app.image.ResourceImageData
import com.mimenex.trading.R
import story.frame.StoryFrameItem
import java.util.concurrent.TimeUnit

class SingleStoryProvider(
    context: Context,
    @DrawableRes private val imageRes: Int
) : StoryProvider {

    companion object {
        private val FRAME_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(6)

        /**
         * The title and subtitle are empty, so this frame shows only the image, using story and
         * frame id 1.
         */
        private fun buildStory(provider: SingleStoryProvider) =
            StoryFrameItem(
                frameId = 1L.toString(),
                version = 0,
                storyId = 1L,
                frameOrder = 0,
                imageData = ResourceImageData(provider.imageRes),
                title = "",
                subtitle = "",
                titleColor = provider.textPrimaryColor,
                textGravity = StoryFrameItem.TextGravity.BOTTOM,
                link = null,
                linkText = null,
                isAutoLinkIntentEnabled = true,
                frameDurationMillis = FRAME_DURATION_MILLIS
            )
    }

    private val textPrimaryColor by lazyColor(context, R.color.textPrimary)

    private val story by lazy { buildStory(this) }

    /**
     * The flag is ignored, and the result is always exactly this one frame.
     */
    override fun getStoryFrames(isExtendedWelcomeStoriesEnabled: Boolean): List<StoryFrameItem> =
        listOf(story)
}
