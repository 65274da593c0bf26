/*
 * Supplies the frames for the welcome onboarding stories: either four image frames, each with a
 * title and body read from string resources, or only the third of them. Each frame is built lazily
 * by a companion builder that calls back into createStory, so frames are created on first use and
 * then shared. getStoryFrames picks the set on every call, so one provider can serve either mode.
 */
package onboarding.stories

import android.content.Context
import androidx.annotation.DrawableRes
import app.contextutil.getBrandName
import app.contextutil.lazyColor
import app.image.ResourceImageData
import com.mimenex.trading.R
import story.frame.StoryFrameAdapterItem
import story.frame.StoryFrameItem
import java.util.concurrent.TimeUnit

class AllStoriesProvider(context: Context) : WelcomeStoryFramesProvider {

    companion object {
        /**
         * Every frame asks to be shown for 6 seconds, which is 6000 ms.
         */
        private val FRAME_DURATION_MILLIS = TimeUnit.SECONDS.toMillis(6)

        private fun buildAllStories(provider: AllStoriesProvider): List<StoryFrameItem> =
            listOf(
                provider.firstStory,
                provider.secondStory,
                provider.thirdStory,
                provider.fourthStory
            )

        private fun buildFirstStory(
            provider: AllStoriesProvider,
            context: Context
        ): StoryFrameItem {
            val title = context.getString(R.string.onboarding_1_title)
            // Only the first body is formatted, with the brand name as its argument.
            val text = context.getString(R.string.onboarding_1_body, context.getBrandName())
            return provider.createStory(1L, R.drawable.pic_onbrdng_1, title, text)
        }

        private fun buildSecondStory(
            provider: AllStoriesProvider,
            context: Context
        ): StoryFrameItem {
            val title = context.getString(R.string.onboarding_2_title)
            val text = context.getString(R.string.onboarding_2_body)
            return provider.createStory(2L, R.drawable.pic_onbrdng_2, title, text)
        }

        private fun buildThirdStory(
            provider: AllStoriesProvider,
            context: Context
        ): StoryFrameItem {
            val title = context.getString(R.string.onboarding_3_title)
            val text = context.getString(R.string.onboarding_3_body)
            return provider.createStory(3L, R.drawable.pic_onbrdng_3, title, text)
        }

        private fun buildFourthStory(
            provider: AllStoriesProvider,
            context: Context
        ): StoryFrameItem {
            val title = context.getString(R.string.onboarding_4_title)
            val text = context.getString(R.string.onboarding_4_body)
            return provider.createStory(4L, R.drawable.pic_onbrdng_4, title, text)
        }
    }

    private val textPrimaryColor by context.lazyColor(R.color.textPrimary)

    /**
     * The numeric id serves as story id, frame id and string id, so id 3 gives "3". Each story
     * holds a single frame, numbered 0, with its text at the bottom and no button.
     */
    private fun createStory(
        id: Long,
        @DrawableRes imageData: Int,
        title: String,
        text: String
    ) =
        StoryFrameItem(
            id = id.toString(),
            storyId = id,
            frameId = id,
            frameNumber = 0,
            imageData = ResourceImageData(imageData),
            title = title,
            text = text,
            textColor = textPrimaryColor,
            textGravity = StoryFrameAdapterItem.TextGravity.BOTTOM,
            buttonLink = null,
            buttonText = null,
            isShadowVisible = true,
            showDurationMs = FRAME_DURATION_MILLIS
        )

    /**
     * The builders live in the companion and receive this instance. The lazy delegate defers
     * reading the strings and the color until the frame is first requested.
     */
    private val firstStory by lazy {
        buildFirstStory(
            this,
            context
        )
    }

    private val secondStory by lazy {
        buildSecondStory(
            this,
            context
        )
    }

    private val thirdStory by lazy {
        buildThirdStory(
            this,
            context
        )
    }

    private val fourthStory by lazy {
        buildFourthStory(
            this,
            context
        )
    }

    /**
     * Keeps the order from first to fourth. The list holds the same instances as the single
     * properties.
     */
    private val allStories by lazy { buildAllStories(this) }

    override fun getStoryFrames(isExtendedWelcomeStoriesEnabled: Boolean): List<StoryFrameItem> =
        buildList {
            if (isExtendedWelcomeStoriesEnabled) {
                addAll(allStories)
            } else {
                // The non-extended mode shows only the third frame, the same object that also
                // appears in the full list.
                add(thirdStory)
            }
        }
}
