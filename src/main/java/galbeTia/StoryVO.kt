package galbeTia

import story.frame.StoryFrameItem
import java.io.Serializable

/**
 * Java serialization requires every StoryFrameItem in storyFrames to be serializable too.
 */
data class StoryVO(
    val storyFrames: List<StoryFrameItem>,
    val currentIndex: Int,
    val currentProgress: Int,
    val isRepeating: Boolean
): Serializable

/** The story player's state (frames, current frame, its progress, looping): [StoryVO]. */
typealias StoryState = StoryVO
