/*
 * Builds the welcome stories presenter through UseCaseModule's providers from the running app's
 * component. Its fullscreen controller gets a navigation manipulator that records pushed screens
 * instead of showing them. The test checks the screen model, then calls trackOpened and
 * trackClosed and expects, in that order, a sign-up and a sign-in screen to be pushed, each with
 * opened_from set to the welcome stories screen.
 */
package onboarding.stories

import app.di3.MainComponentProvider
import app.fullscreen.NavigationManipulator
import app.injection.TradingComponent
import app.navigation.FragmentScreen
import app.providers.DeeplinkFactory
import app.providers.UseCaseModule
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.modules.authorization.signin.SignInFragment
import com.mimenex.trading.modules.authorization.signup.SignUpFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The welcome stories, built as the authorization component builds them: the frames loop from the
 * first one, six seconds each; "Next" opens sign-up and "Start" sign-in, both marked as opened from the
 * welcome stories.
 */
@RunWith(AppHostRunner::class)
class WelcomeStoriesPresenterTest {

    @Test
    fun framesLoopAndTheButtonsOpenSignUpAndSignIn() {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val pushed = mutableListOf<FragmentScreen>()
        // The recording manipulator is set before the presenter is built, so every push reaches
        // the list.
        val fullscreen = DeeplinkFactory.createFullscreenController().apply {
            setManipulator(object : NavigationManipulator {
                override fun popScreen() = Unit
                override fun pushScreen(screen: FragmentScreen) { pushed += screen }
            })
        }
        // The presenter is wired from the root component's logo set, availability checks and a
        // crypto provider made for the app context.
        val stories = UseCaseModule.provideWelcomeStoriesPresenter(
            fullscreen,
            UseCaseModule.provideLogoMapper(root.logoSet),
            UseCaseModule.provideWelcomeStoriesAvailabilityUseCase(
                root.paymentAvailabilityConfig, root.misaRexAvailability, root.reviewerModeChecker
            ),
            root.appProviders.createCryptoProvider(root.context),
        )

        // isRepeating with currentIndex 0 means the frames loop, starting from the first.
        val state = stories.getStoriesScreenModel()
        assertTrue(state.isRepeating)
        assertEquals(0, state.currentIndex)
        assertTrue(state.storyFrames.isNotEmpty())
        // 6_000 ms is the six seconds each frame is shown.
        assertTrue(state.storyFrames.all { it.showDurationMs == 6_000L })

        stories.trackOpened()
        stories.trackClosed()
        // pushed[0] comes from trackOpened and pushed[1] from trackClosed; createFragment builds
        // them so their arguments can be read.
        val signUp = pushed[0].createFragment()
        val signIn = pushed[1].createFragment()
        assertTrue(signUp is SignUpFragment)
        assertTrue(signIn is SignInFragment)
        assertEquals("welcome_stories_screen", signUp.requireArguments().getString("opened_from"))
        assertEquals("welcome_stories_screen", signIn.requireArguments().getString("opened_from"))
    }
}
