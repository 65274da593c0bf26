package com.mimenex.trading.modules.authorization

import com.mimenex.trading.AppHostRunner
import android.os.Looper
import com.mimenex.trading.R
import com.mimenex.trading.modules.authorization.welcome.WelcomeStoriesFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(AppHostRunner::class)
class AuthorizationActivityTest {

    @Test
    fun theAuthorizationFlowStartsOnTheWelcomeStories() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        // the welcome stories play in an endless loop: frames run only as far as the test moves the clock
        ShadowChoreographer.setPaused(true)
        Robolectric.buildActivity(AuthorizationActivity::class.java).setup().use { controller ->
            shadowOf(Looper.getMainLooper()).idle()

            val firstScreen = controller.get().supportFragmentManager.findFragmentById(R.id.fragmentContainer)
            assertTrue(firstScreen is WelcomeStoriesFragment)
        }
        // the closed activity takes the process out of the foreground, so the next test's app starts afresh
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
    }
}
