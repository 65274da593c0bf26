/*
 * Fans calls out to the injected initializers: initializeAll reaches every one, while
 * startServices and stopServices reach only LifecycleInitializer instances, whose default
 * initialize does nothing.
 */
package app.init

import android.app.Application

class ServiceInitializerRegistry(
    private val initializers: Set<@JvmSuppressWildcards Initializer>,
) {

    fun initializeAll(application: Application) {
        initializers.forEach { it.initialize(application) }
    }

    fun startServices() {
        initializers.filterIsInstance<LifecycleInitializer>().forEach { it.onForeground() }
    }

    fun stopServices() {
        initializers.filterIsInstance<LifecycleInitializer>().forEach { it.onBackground() }
    }
}
