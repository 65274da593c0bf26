/*
 * Carries everything one story frame displays: image, title, text with its colour and position, an
 * optional button and how long the frame shows.
 */
package story.frame

import app.recyclerview.delegate.DelegateItem
import app.image.ImageData
import java.io.Serializable

/**
 * As a data class, equality compares every field; Java serialization also needs the ImageData
 * value to be serializable.
 */
data class StoryFrameAdapterItem(
    override val id: String,
    val storyId: Long,
    val frameId: Long,
    val frameNumber: Int,
    val imageData: ImageData,
    val title: String,
    val text: String,
    val textColor: Int,
    val textGravity: TextGravity,
    val buttonText: String?,
    val buttonLink: String?,
    val isShadowVisible: Boolean,
    val showDurationMs: Long,
) : DelegateItem, Serializable {

    enum class TextGravity {
        TOP, BOTTOM
    }

}

/** The name the story player and mappers give a story frame. */
typealias StoryFrameItem = StoryFrameAdapterItem
