package com.mimenex.trading.modules.authorization

import com.mimenex.trading.AppHostRunner
import android.os.Looper
import com.mimenex.trading.R
import com.mimenex.trading.modules.authorization.welcome.WelcomeStoriesFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class AuthorizationActivityTest {

    @Test
    fun theAuthorizationFlowStartsOnTheWelcomeStories() {
        val activity = Robolectric.buildActivity(AuthorizationActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val firstScreen = activity.supportFragmentManager.findFragmentById(R.id.fragmentContainer)
        assertTrue(firstScreen is WelcomeStoriesFragment)
    }
}
