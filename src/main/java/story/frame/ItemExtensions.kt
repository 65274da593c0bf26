/*
 * Reports whether a story frame item has action button text.
 */
package story.frame

fun StoryFrameItem.hasButton() = (buttonText != null)
