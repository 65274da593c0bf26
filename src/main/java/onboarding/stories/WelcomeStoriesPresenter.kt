package onboarding.stories

import app.auth.flow.SignInScreen
import app.auth.flow.SignUpScreen
import app.fullscreen.FullscreenControllers.NavigationController
import galbeTia.StoryState

class WelcomeStoriesPresenter(
    private val fullscreenController: NavigationController,
    private val welcomeStoriesMapper: StoryPlayerFactory,
    private val welcomeStoriesAvailabilityUseCase: WelcomeStoriesAvailabilityUseCase,
    private val welcomeStoryFramesProvider: WelcomeStoryFramesProvider
) {

    fun getStories(): AuthorizationLogoVO = welcomeStoriesMapper.createLogoVO()

    /**
     * Availability is read at each call, so frames follow the current config. Terms are always
     * shown.
     */
    fun getStoriesScreenModel(): StoryState {
        val storyFrames = welcomeStoryFramesProvider.getStoryFrames(welcomeStoriesAvailabilityUseCase.isAvailable)
        return welcomeStoriesMapper.createStoryPlayback(showTerms = true, storyFrames = storyFrames)
    }

    /**
     * Despite its name, this pushes the sign-up screen, tagged with the welcome stories source.
     */
    fun trackOpened() {
        fullscreenController.pushScreen(SignUpScreen(from = "welcome_stories_screen"))
    }

    /**
     * Despite its name, this pushes the sign-in screen with the same source tag.
     */
    fun trackClosed() {
        fullscreenController.pushScreen(SignInScreen(from = "welcome_stories_screen"))
    }

    companion object
}
