/*
 * Exercises MarketRedirect and LandingRedirect against BundleData whose build numbers are set
 * relative to the installed build. Started activities are read back through Robolectric's shadow
 * of the application. The bundle helper defaults every field so that nothing asks for an update,
 * and each test changes only the field it is about.
 */
package app.redirect

import android.app.Application
import android.content.Intent
import app.core2.BuildInfo
import com.mimenex.trading.data.types.BundleData
import com.mimenex.trading.data.types.Direct
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RedirectTest {

    private val app: Application get() = RuntimeEnvironment.getApplication()
    /**
     * All build fields default to this value, so raising one of them by one is what switches a
     * case on.
     */
    private val current = BuildInfo.getPlayServicesVersion()
    private val storePage = "https://play.google.com/store/apps/details?id=com.mimenex.trading&hl=en"

    private fun bundle(build: Int = current, minBuild: Int = current, defective: List<Int> = emptyList(), minSdk: Int = 21, landing: String = "") =
        BundleData("1", build, minBuild, defective, minSdk, "market", storePage, landing, Direct(0, "", "", ""))

    @Test
    fun anUpdateOpensTheStorePageWhenNoStoreAppCanTakeTheMarketLink() {
        // Robolectric resolves no store app for the market link, so the redirect has to fall back
        // to opening the store page URL.
        MarketRedirect(app, bundle(build = current + 1)).start()

        val started = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, started.action)
        assertEquals(storePage, started.dataString)
        // NEW_TASK is required because the activity is started from an application context rather
        // than from an activity.
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)
    }

    @Test
    fun anEmptyLandingLinkStartsNothing() {
        LandingRedirect(app, bundle()).start()

        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun aNewerBuildAsksForAnUpdateButOnlyMinBuildDefectsOrSdkBlockIt() {
        // A build only one higher gives the optional case: isReviewerModeEnabled is true while
        // isNotReviewerMode stays false.
        val optional = MarketRedirect(app, bundle(build = current + 1))
        assertTrue(optional.isReviewerModeEnabled())
        assertFalse(optional.isNotReviewerMode)

        assertTrue(MarketRedirect(app, bundle(minBuild = current + 1)).isNotReviewerMode)
        assertTrue(MarketRedirect(app, bundle(defective = listOf(current))).isNotReviewerMode)
        // Requiring an SDK one above the device's sets isNotReviewerMode and also isReviewer.
        val oldSdk = MarketRedirect(app, bundle(minSdk = BuildInfo.getSdkInt() + 1))
        assertTrue(oldSdk.isNotReviewerMode && oldSdk.isReviewer)
        // With every field equal to the installed build, isReviewerModeEnabled is false.
        assertFalse(MarketRedirect(app, bundle()).isReviewerModeEnabled())
    }
}
