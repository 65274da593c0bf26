/*
 * Builds the value objects for the welcome stories: a logo holder from the injected LogoSet and a
 * StoryState over the given frames.
 */
package onboarding.stories

import app.core2.LogoSet
import story.frame.StoryFrameItem
import galbeTia.StoryState

class StoryPlayerFactory(private val logoProvider: LogoSet) {

    fun createLogoVO(): WelcomeStoriesVO =
        WelcomeStoriesVO(logoProvider.authorizationLogo)

    fun createStoryPlayback(
        storyFrames: List<StoryFrameItem>,
        isRepeating: Boolean,
    ): StoryState = StoryState(storyFrames, 0, 0, isRepeating)
}
