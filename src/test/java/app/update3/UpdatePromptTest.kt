package app.update3

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.core2.BuildInfo
import com.mimenex.trading.AppHostRunner
import com.mimenex.trading.databinding.ActivitySplashBinding
import com.mimenex.trading.modules.splash.SplashScreenActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.PlatformServer
import server.UpdateRoutes
import com.mimenex.trading.ServerRule

/**
 * The splash reads the server's bundle JSON; a bundle that the app's build is below (minBuild) or
 * defective for shows the force update, and its button opens the store page or the download link.
 */
@RunWith(AppHostRunner::class)
class UpdatePromptTest {

    private lateinit var server: PlatformServer
    private val app get() = RuntimeEnvironment.getApplication()
    private val current = BuildInfo.getPlayServicesVersion()

    @Before
    fun setUp() {
        server = PlatformServer().start()
    }

    @After
    fun tearDown() = server.close()

    /** Starts the splash and taps the update button once the splash shows it; returns what that opens. */
    private fun tapUpdateOnSplash(): Intent? {
        // this host has no browser that offers Custom Tabs: binding to one fails, as on such a device
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService")
        val controller = Robolectric.buildActivity(SplashScreenActivity::class.java).setup()
        val binding = ActivitySplashBinding.bind(controller.get().findViewById<ViewGroup>(android.R.id.content).getChildAt(0))
        ServerRule.runUntil(20_000) { binding.updateAppView.root.isVisible }
        try {
            assertTrue("the update is shown", binding.updateAppView.root.isVisible)
            // the update view tells why, and its button has a word
            assertTrue(binding.updateAppView.updateAppMessage.text.isNotBlank())
            assertTrue(binding.updateAppView.updateAppButton.text.isNotBlank())
            binding.updateAppView.updateAppButton.performClick()
            return shadowOf(app).nextStartedActivity
        } finally {
            controller.pause().stop().destroy()
            // the process lifecycle hears of the stop after its delay
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        }
    }

    @Test
    fun aMinBuildAboveTheAppsShowsTheForceUpdateThatOpensTheStorePage() {
        UpdateRoutes.changeBundle(server, app.packageName) { copy(build = current + 1, minBuild = current + 1) }

        val opened = tapUpdateOnSplash()!!
        assertEquals(Intent.ACTION_VIEW, opened.action)
        // no store app on this host takes the market:// link: the store's web page opens
        assertEquals(UpdateRoutes.bundles(server).bundles.getValue(app.packageName).market, opened.dataString)
    }

    @Test
    fun aDefectiveBuildShowsTheForceUpdateThatOpensTheDownload() {
        val download = "https://mimenex.com/download/app-android.apk"
        UpdateRoutes.changeBundle(server, app.packageName) {
            copy(build = current + 1, defectiveBuild = listOf(current), target = "direct", direct = direct.copy(directLink = download))
        }

        val opened = tapUpdateOnSplash()!!
        assertEquals(download, opened.dataString)
    }
}
