/*
 * Holds the StoryState that StoryMapper builds for a single story screen.
 */
package app.stories

import galbeTia.StoryState

data class StoryScreenVO(
    val storyVO: StoryState
)
