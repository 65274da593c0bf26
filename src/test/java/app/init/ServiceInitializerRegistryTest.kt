/*
 * Builds a registry from a counting initializer and an AppForegroundInitializer over its own
 * AppForegroundState. initializeAll runs the counter once. Only startServices and stopServices
 * move the foreground flag, and neither runs the counter again.
 */
package app.init

import android.app.Application
import app.lifecycle.AppForegroundState
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The registry starts every initializer, and only lifecycle initializers follow the foreground. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ServiceInitializerRegistryTest {

    /**
     * Counts calls to initialize, so the test can see that it ran once and that starting or
     * stopping did not run it again.
     */
    private class CountingInitializer : Initializer {
        var runs = 0
        override fun initialize(application: Application) {
            runs++
        }
    }

    @Test
    fun initializersRunAndOnlyLifecycleInitializersGetForegroundAndBackground() {
        val plain = CountingInitializer()
        val foreground = AppForegroundState()
        val registry = ServiceInitializerRegistry(setOf(plain, AppForegroundInitializer(foreground)))

        registry.initializeAll(RuntimeEnvironment.getApplication())
        assertEquals(1, plain.runs)
        // Initializing alone does not mark the app as being in the foreground.
        assertFalse(foreground.isAppInForeground)

        registry.startServices()
        assertTrue(foreground.isAppInForeground)
        registry.stopServices()
        assertFalse(foreground.isAppInForeground)
        assertEquals(1, plain.runs)
    }
}
