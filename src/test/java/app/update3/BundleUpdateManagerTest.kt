package app.update3

import app.di3.MainComponentProvider
import app.injection.TradingComponent
import app.providers.ProvidersModule
import app.redirect.LandingRedirect
import com.mimenex.trading.AppHostRunner
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment

/**
 * The update strategy comes from the bundle JSON (today's copy is read from the update
 * preferences, no fetch): this app's bundle picks the redirect; without it the strategy is cleared.
 */
@RunWith(AppHostRunner::class)
class BundleUpdateManagerTest {

    private fun bundles(packageName: String) = """{"bundles":{"$packageName":{"version":"9.0","build":1,"minBuild":1,
        "defective_build":[],"min_sdk":21,"target":"landing","market":"","landing":"https://example.org/app",
        "direct":{"size":0,"sha2":"","direct_link":"","package":""}}}}"""

    @Test
    fun theAppsBundleChoosesTheRedirectAndAMissingOneClearsIt() = runBlocking {
        val root = MainComponentProvider.requireValue() as TradingComponent
        val prefs = UpdatePreferences()
        // as TradingComponent builds it, with this test's preferences
        val manager = ProvidersModule.provideBundleUpdateManager(
            root.context, root.gson, root.remoteConfigReader, ProvidersModule.provideBundlesFetcher(root.apiServices), prefs,
        )
        val packageName = RuntimeEnvironment.getApplication().packageName

        prefs.saveVersionInfo(bundles(packageName))
        manager.refresh()
        assertTrue(manager.updateStrategy.toString(), manager.updateStrategy is LandingRedirect)

        prefs.saveVersionInfo(bundles("com.other.app"))
        try {
            manager.refresh()
            fail("no bundle for this app")
        } catch (e: PackageNotFoundException) {
            assertNull(manager.updateStrategy)
        }
    }
}
