/*
 * Navigation screen that constructs a fresh WelcomeStoriesFragment with no arguments on each call.
 * It is registered under a constant tag.
 */
package app.auth.flow

import app.navigation.FragmentScreen
import com.mimenex.trading.modules.authorization.welcome.WelcomeStoriesFragment

internal class WelcomeStoriesPage : FragmentScreen() {

    override fun getTag(): String = "welcome_stories_fragment"

    override fun createFragment(): WelcomeStoriesFragment {
        return WelcomeStoriesFragment()
    }
}
