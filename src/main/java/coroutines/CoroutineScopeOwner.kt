package coroutines

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * An object whose work runs in its own [scope]; [release] cancels that work.
 */
interface CoroutineScopeOwner {
    val scope: CoroutineScope

    fun release() {
        scope.cancel()
    }
}
