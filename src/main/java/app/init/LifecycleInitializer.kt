package app.init

import android.app.Application

/**
 * The registry calls onForeground from startServices and onBackground from stopServices.
 */
interface LifecycleInitializer : Initializer {
    fun onForeground()

    // Nothing to do at startup; work happens on foreground/background transitions.
    override fun initialize(application: Application) {}

    fun onBackground()
}
