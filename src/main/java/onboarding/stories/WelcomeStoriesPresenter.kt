/*
 * Builds the welcome stories screen state and handles the navigation that leaves it. The
 * availability flag decides which frames the provider returns, and the mapper turns those frames
 * into a repeating playback state. The two track methods push the authentication screens.
 */
package onboarding.stories

import app.auth.flow.SignInScreen
import app.auth.flow.SignUpScreen
import app.fullscreen.NavigationController
import galbeTia.StoryState

class WelcomeStoriesPresenter(
    private val fullscreenController: NavigationController,
    private val welcomeStoriesMapper: StoryPlayerFactory,
    private val welcomeStoriesAvailabilityUseCase: WelcomeStoriesAvailabilityUseCase,
    private val welcomeStoryFramesProvider: WelcomeStoryFramesProvider
) {

    fun getStories(): WelcomeStoriesVO = welcomeStoriesMapper.createLogoVO()

    fun getStoriesScreenModel(): StoryState {
        // Availability is read again on each call, so rebuilding the model reflects the current
        // configuration.
        val storyFrames = welcomeStoryFramesProvider.getStoryFrames(welcomeStoriesAvailabilityUseCase.isAvailable)
        return welcomeStoriesMapper.createStoryPlayback(storyFrames = storyFrames, isRepeating = true)
    }

    fun trackOpened() {
        // This opens the sign-up screen and does not log anything; it uses the same origin tag as
        // trackClosed.
        fullscreenController.pushScreen(SignUpScreen(openedFrom = "welcome_stories_screen"))
    }

    fun trackClosed() {
        fullscreenController.pushScreen(SignInScreen(openedFrom = "welcome_stories_screen"))
    }

    companion object
}
