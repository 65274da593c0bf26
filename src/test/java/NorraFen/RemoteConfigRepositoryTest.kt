package NorraFen

import app.core2.SystemTimeProvider
import app.flags.DefaultFeatureFlags
import app.startup.RequestLogStore
import featureflags.FeatureFlagsUseCase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The remote config starts from the in-app defaults and tells its listeners about each new config. */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigRepositoryTest {

    private fun repository() =
        RemoteConfigRepository(FeatureFlagsUseCase(DefaultFeatureFlags()), RequestLogStore(SystemTimeProvider()))

    @Test
    fun fetchAppliesTheInAppDefaults() = runBlocking {
        val config = repository()

        config.fetchConfig()

        assertTrue(config.isTournamentsEnabled())
        assertTrue(config.isWhatsNewEnabled())
    }

    @Test
    fun appliedValuesReachTheTypedGettersAndTheListeners() {
        val config = repository()
        val seen = mutableListOf<String>()
        config.addRemoteConfigListener { seen += config.getMaintenanceScreen() }

        config.applyConfig(mapOf("maintenance_screen" to "{\"enabled\":true}", "tournaments_enabled" to "false"))

        assertEquals(listOf("{\"enabled\":true}"), seen)
        assertEquals(false, config.isTournamentsEnabled())
    }
}
