/*
 * Converts a Story into the StoryState a story screen shows, turning each frame into a
 * StoryFrameItem. For each frame it parses the JSON textFormat string into a string map, picks the
 * text color and position from that map, builds a center-cropped background image from a URL, and
 * drops empty button fields. Both colors are theme resources that the context resolves lazily.
 */
package app.stories

import android.content.Context
import app.contextutil.lazyColor
import app.image.ImageData
import app.image.UrlImageData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.R
import com.mimenex.trading.data.types.stories.Story
import com.mimenex.trading.data.types.stories.StoryFrame
import kotlin.time.Duration.Companion.seconds
import galbeTia.StoryState
import story.frame.StoryFrameItem
import stories.navigation.ImageUrlBuilder

class StoryMapper @Suppress("KotlinConstructorAnnotation") constructor(
    context: Context,
    private val gson: Gson,
    private val storiesImageUrlMapper: ImageUrlBuilder,
) {
    /**
     * Resolved on first use, so the context is only read when a frame is actually mapped.
     */
    private val whiteColor by context.lazyColor(R.color.textPrimary)
    private val blackColor by context.lazyColor(R.color.textInverted)

    fun toStoryScreenVO(story: Story): StoryScreenVO {
        return StoryScreenVO(
            storyVO = story.toStoryVO()
        )
    }

    private fun Story.toStoryVO(): StoryState {
        // Every mapped story starts at its first frame, with zero progress and no repeating.
        return StoryState(
            storyFrames = frames.mapFrames(id),
            currentIndex = 0,
            currentProgress = 0,
            isRepeating = false
        )
    }

    private fun List<StoryFrame>.mapFrames(storyId: Long): List<StoryFrameItem> {
        return mapIndexed { index, frame ->
            val textFormatType = TypeToken.getParameterized(Map::class.java, String::class.java, String::class.java).type
            // The textFormat JSON must be an object whose values are all strings, such as
            // {"color":"black","position":"top"}.
            val textFormatMap: Map<String, String> = gson.fromJson(frame.textFormat, textFormatType)

            StoryFrameItem(
                id = frame.id.toString(),
                storyId = storyId,
                frameId = frame.id,
                frameNumber = index + 1,
                imageData = frame.mapBackground(),
                title = frame.title,
                text = frame.text,
                textColor = textFormatMap.parseTextColor(),
                textGravity = textFormatMap.parsePosition(),
                buttonText = frame.ctaTitle.takeIf { it.isNotEmpty() },
                buttonLink = frame.ctaLink.takeIf { it.isNotEmpty() },
                isShadowVisible = false,
                showDurationMs = FRAME_DURATION_MS
            )
        }
    }

    private fun Map<String, String>.parseTextColor(): Int {
        // A missing key or any value other than "white" or "black" falls back to the primary text
        // color.
        return when (get("color")) {
            "white" -> whiteColor
            "black" -> blackColor
            else -> whiteColor
        }
    }

    private fun Map<String, String>.parsePosition(): story.frame.StoryFrameAdapterItem.TextGravity {
        // A missing or unrecognised position falls back to BOTTOM, the same result as "bottom".
        return when (get("position")) {
            "top" -> story.frame.StoryFrameAdapterItem.TextGravity.TOP
            "bottom" -> story.frame.StoryFrameAdapterItem.TextGravity.BOTTOM
            else -> story.frame.StoryFrameAdapterItem.TextGravity.BOTTOM
        }
    }

    private fun StoryFrame.mapBackground(): UrlImageData {
        return UrlImageData(
            url = storiesImageUrlMapper.imageUrl(backgroundImage),
            scaleType = ImageData.ScaleType.CENTER_CROP,
        )
    }

    companion object {
        /**
         * Every frame is shown for 15 seconds, which is 15000 milliseconds.
         */
        private val FRAME_DURATION_MS = 15.seconds.inWholeMilliseconds
    }
}
