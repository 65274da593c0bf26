/*
 * Static factory that builds a CacheResetErrors from the app coroutine scope, the set of
 * Resettable instances and the core bootstrapper.
 */
package app.state.reset

import app.coroutines.AppCoroutineScope
import app.startup.CoreBootstrapper
import app.cache.CacheResetErrors
import app.cache.Resettable

abstract class ResettableStoreFactory {
    companion object {
        fun create(scope: AppCoroutineScope, resetters: Set<Resettable>, core: CoreBootstrapper): CacheResetErrors =
            CacheResetErrors(scope, resetters, core)
    }
}
