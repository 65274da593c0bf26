/*
 * Builds a RemoteConfigRepository by hand, from default feature flags and a request log on system
 * time. After each applyConfig it reads MaintenanceController.flow to see that the flag follows
 * the latest maintenance_screen value.
 */
package maintenance

import com.mimenex.trading.AppHostRunner
import NorraFen.RemoteConfigRepository
import app.core2.SystemTimeProvider
import app.flags.DefaultFeatureFlags
import app.startup.RequestLogStore
import com.google.gson.Gson
import featureflags.FeatureFlagsUseCase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith

/** Maintenance mode follows the remote config's maintenance JSON; an empty JSON means off. */
@RunWith(AppHostRunner::class)
class MaintenanceControllerTest {

    @Test
    fun maintenanceFollowsTheRemoteConfig() = runBlocking {
        val config = RemoteConfigRepository(FeatureFlagsUseCase(DefaultFeatureFlags()), RequestLogStore(SystemTimeProvider()))
        val controller = MaintenanceController(Gson(), config)

        // A JSON object with enabled true turns maintenance on.
        config.applyConfig(mapOf("maintenance_screen" to "{\"enabled\":true}"))
        assertEquals(true, controller.flow.first())

        // The off case checked here is an empty string for the key, not a missing key.
        config.applyConfig(mapOf("maintenance_screen" to ""))
        assertEquals(false, controller.flow.first())
    }
}
