package app.mvp

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Cancels the coroutine scope of a screen session (the cashier or trading activity) when the
 * activity's presenter is destroyed, so the work launched for that session stops with it.
 */
class CoroutineScopeDestructor(private val scope: CoroutineScope) {

    fun destroy() {
        scope.cancel()
    }
}
