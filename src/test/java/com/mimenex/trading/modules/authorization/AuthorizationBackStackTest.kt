package com.mimenex.trading.modules.authorization

import android.os.Looper
import android.view.WindowManager
import app.di3.MainComponentProvider
import app.injection.TradingComponent
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.R
import com.mimenex.trading.databinding.FragmentWelcomeStoriesBinding
import com.mimenex.trading.modules.authorization.signin.SignInFragment
import com.mimenex.trading.modules.authorization.welcome.WelcomeStoriesFragment
import java.time.Duration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer

/**
 * The authorization shell (AuthorizationActivity with the presenter of the auth component) keeps the keyboard
 * from covering its screens, shows a screen pushed by the first one fullscreen over it; back pops the pushed
 * screen, back to the first one, and back on the first one closes the shell.
 */
@RunWith(AppHostRunner::class)
class AuthorizationBackStackTest {

    private fun idle() = repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)) }

    @Test
    fun backPopsThePushedScreenThenClosesTheShell() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // before it opens authorization, the splash fetches the remote config and sets up the server's services
        val root = MainComponentProvider.requireValue() as TradingComponent
        CoroutineScope(Dispatchers.Unconfined).launch { root.remoteConfig.fetchConfig(); root.cookieSyncController.refreshCookies() }
        shadowOf(Looper.getMainLooper()).idle()
        // the welcome stories play in an endless loop: frames run only as far as the test moves the clock
        ShadowChoreographer.setPaused(true)
        try {
            Robolectric.buildActivity(AuthorizationActivity::class.java).setup().use { controller ->
                val activity = controller.get()
                idle()
                val fragments = activity.supportFragmentManager
                assertEquals(
                    WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN,
                    activity.window.attributes.softInputMode,
                )
                val welcome = fragments.findFragmentById(R.id.fragmentContainer) as WelcomeStoriesFragment

                FragmentWelcomeStoriesBinding.bind(welcome.requireView()).logInButton.performClick()
                idle()
                assertTrue(fragments.findFragmentById(R.id.fragmentContainer) is SignInFragment)

                activity.onBackPressedDispatcher.onBackPressed()
                idle()
                assertTrue(fragments.findFragmentById(R.id.fragmentContainer) is WelcomeStoriesFragment)
                assertFalse(activity.isFinishing)

                // back on the first screen closes the shell
                activity.onBackPressedDispatcher.onBackPressed()
                idle()
                assertTrue(activity.isFinishing)
            }
        } finally {
            // the closed activity takes the process out of the foreground, so the next test's app starts afresh
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }
}
