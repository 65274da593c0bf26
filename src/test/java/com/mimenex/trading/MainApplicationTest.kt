package com.mimenex.trading

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.ProcessLifecycleOwner
import app.init.Initializer
import app.init.LifecycleInitializer
import app.init.ServiceInitializerRegistry
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith

import org.robolectric.RuntimeEnvironment

/**
 * Robolectric creates MainApplication from the manifest and runs onCreate with the real
 * component; the process lifecycle then drives the start-up initializers.
 */
@RunWith(AppHostRunner::class)
class MainApplicationTest {

    private class Recorder : LifecycleInitializer {
        var runs = 0
        var foregrounds = 0
        var backgrounds = 0
        override fun initialize(application: Application) {
            runs++
        }
        override fun onForeground() {
            foregrounds++
        }
        override fun onBackground() {
            backgrounds++
        }
    }

    @Test
    fun startsThroughItsComponentAndForwardsTheProcessLifecycle() {
        val app = RuntimeEnvironment.getApplication() as MainApplication
        assertSame(app, MainApplication.getInstance())
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode())
        // attach handed the component's registry over (a lateinit: reading it fails if it did not)
        app.applicationEntryPoint

        val recorder = Recorder()
        app.applicationEntryPoint = ServiceInitializerRegistry(setOf<Initializer>(recorder))
        val process = ProcessLifecycleOwner.get()
        app.onResume(process) // before the start: dropped
        app.onStart(process)
        app.onStart(process)
        app.onResume(process)
        app.onPause(process)

        assertEquals(1, recorder.runs)
        assertEquals(1, recorder.foregrounds)
        assertEquals(1, recorder.backgrounds)
    }
}
