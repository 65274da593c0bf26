/*
 * Tests RemoteConfigRepository built from the default feature flags and a request log store.
 * fetchConfig completes and leaves the tournaments and what's-new flags on. applyConfig takes a
 * string map whose values reach both the typed getters and a registered listener.
 */
package NorraFen

import com.mimenex.trading.AppHostRunner
import app.core2.SystemTimeProvider
import app.flags.DefaultFeatureFlags
import app.startup.RequestLogStore
import featureflags.FeatureFlagsUseCase
import android.os.Looper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** The remote config starts from the in-app defaults and tells its listeners about each new config. */
@RunWith(AppHostRunner::class)
class RemoteConfigRepositoryTest {

    private fun repository() =
        RemoteConfigRepository(FeatureFlagsUseCase(DefaultFeatureFlags()), RequestLogStore(SystemTimeProvider()))

    @Test
    fun fetchAppliesTheInAppDefaults() {
        val config = repository()
        var fetched = false

        // the fetch's listeners run on the main looper, which the test idles
        CoroutineScope(Dispatchers.Unconfined).launch { config.fetchConfig(); fetched = true }
        // The launch runs until fetchConfig suspends; fetched turns true only once the idled main
        // looper lets the fetch finish.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(fetched)
        assertTrue(config.isTournamentsEnabled())
        assertTrue(config.isWhatsNewEnabled())
    }

    @Test
    fun appliedValuesReachTheTypedGettersAndTheListeners() {
        val config = repository()
        val seen = mutableListOf<String>()
        // The listener reads the getter at call time, so seen holds the value as applied, not as
        // it was at registration.
        config.addRemoteConfigListener { seen += config.getMaintenanceScreen() }

        // Values are strings, so "false" must be parsed for isTournamentsEnabled to return false.
        config.applyConfig(mapOf("maintenance_screen" to "{\"enabled\":true}", "tournaments_enabled" to "false"))

        // Exactly one entry, so applying one map called the listener once.
        assertEquals(listOf("{\"enabled\":true}"), seen)
        assertEquals(false, config.isTournamentsEnabled())
    }
}
