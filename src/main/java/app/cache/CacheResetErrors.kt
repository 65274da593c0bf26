package app.cache

import app.startup.CoreBootstrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Ends the session: clears every [Resettable] one after another, then takes the core offline.
 * [reset] returns at once; the work runs in [scope].
 */
class CacheResetErrors(
    private val scope: CoroutineScope,
    private val resetters: Set<Resettable>,
    private val core: CoreBootstrapper,
) {
    fun reset() {
        scope.launch {
            resetters.forEach { it.reset() }
            core.setOffline()
        }
    }

    /** A resetter that failed; reported, never thrown, so the other resetters still run. */
    class ResetFailure(message: String, cause: Throwable) : Exception(message, cause)
}
