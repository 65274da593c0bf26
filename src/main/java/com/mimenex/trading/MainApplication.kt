/*
 * Starts the application process and wires it to the rest of the app. The constructor publishes
 * the singleton. onCreate then registers this object for process lifecycle events, records the
 * startup locale, attaches the DI component, starts Koin once, forces night mode and creates the
 * startup tracker. Sentry's app-start hooks bracket all of that work. Later, process start, pause
 * and resume events are forwarded to the StartupController. A change of system language ends the
 * process.
 */
package com.mimenex.trading

import android.app.Application
import android.content.Context
import android.content.res.Configuration

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import app.contextutil.systemLocale
import app.di3.MainComponentProvider
import app.injection.screenViewModels

import app.init.ServiceInitializerRegistry

import app.metrics.AppStartupTracker

import app.startup2.StartupController

import io.sentry.android.core.performance.AppStartMetrics

import java.util.Locale

import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin

import kotlin.system.exitProcess

class MainApplication : Application(), DefaultLifecycleObserver {

    /**
     * This is captured when the object is constructed, before onCreate. The startup tracker in
     * onCreate therefore measures from that earlier moment.
     */
    private val startTimeNanos = System.nanoTime()
    var sessionTracker: AppStartupTracker? = null
        private set
    private lateinit var initialSystemLocale: Locale
    private val lifecycleDispatcher = StartupController()

    lateinit var applicationEntryPoint: ServiceInitializerRegistry

    /**
     * Setting the singleton here lets getInstance() and appContext() work as soon as the object
     * exists. Calling them before construction throws UninitializedPropertyAccessException.
     */
    init {
        instance = this
    }

    override fun onCreate() {
        AppStartMetrics.onApplicationCreate(this)
        super<Application>.onCreate()
        registerLifecycleObserver()
        // This must be set before any onConfigurationChanged call reads it.
        initialSystemLocale = systemLocale
        MainComponentProvider.requireValue().attach(this)
        // The Compose screens' view models, made from the graph above; Koin lives once per process.
        if (GlobalContext.getOrNull() == null) startKoin { modules(screenViewModels) }
        // Always use the night theme
        AppCompatDelegate.setDefaultNightMode(2)
        sessionTracker = AppStartupTracker.create(this, startTimeNanos)
        AppStartMetrics.onApplicationPostCreate(this)
    }


    private fun registerLifecycleObserver() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Restart the process when the primary locale's language differs from the one at startup.
        val newLanguage = newConfig.systemLocale.language
        // Only the language is compared. A move from en-US to en-GB keeps "en" and does not end
        // the process, while en to fr does.
        val isLanguageChanged = newLanguage != initialSystemLocale.language
        if (isLanguageChanged) {
            exitProcess(0)
        }
    }

    companion object {

        /**
         * The JvmName renames the generated getter, so it does not clash with the explicit
         * getInstance() below.
         */
        @get:JvmName("instanceRef")
        lateinit var instance: MainApplication
            private set


        fun getInstance(): MainApplication {
            return instance
        }

        fun appContext(): Context = instance.applicationContext
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

    }

    override fun onPause(owner: LifecycleOwner) {
        // ProcessLifecycleOwner reports the whole process here, not a single activity. Pause means
        // the app has gone to the background.
        lifecycleDispatcher.onBackground()
    }

    override fun onResume(owner: LifecycleOwner) {
        lifecycleDispatcher.onForeground()
    }

    override fun onStart(owner: LifecycleOwner) {
        lifecycleDispatcher.onStart()
    }

    /**
     * A stop is not forwarded to the StartupController; only onStart, onPause and onResume reach
     * it.
     */
    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)

    }
}
