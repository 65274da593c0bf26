/*
 * Supplies welcome story frames, given whether the extended set is enabled.
 */
package onboarding.stories

import story.frame.StoryFrameItem

interface WelcomeStoryFramesProvider {

    fun getStoryFrames(isExtendedWelcomeStoriesEnabled: Boolean): List<StoryFrameItem>
}
