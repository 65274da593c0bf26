package com.mimenex.trading.modules.splash

import com.mimenex.trading.AppHostRunner
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.isVisible
import com.mimenex.trading.databinding.ActivitySplashBinding
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The launcher shows the splash (logo, taglines, loading) built by its own presenter. */
@RunWith(AppHostRunner::class)
class SplashScreenActivityTest {

    @Test
    fun launcherShowsTheSplashScreen() {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(RuntimeEnvironment.getApplication()).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val activity = controller.get()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = ActivitySplashBinding.bind(
            activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
        )
        assertNotNull(binding.splashLogo.drawable)
        assertTrue(binding.textSwitcher.isVisible)
        assertTrue(binding.versionLabel.text.startsWith("Version"))
        assertFalse(binding.updateAppView.root.isVisible)
        controller.pause().stop().destroy()
    }
}
