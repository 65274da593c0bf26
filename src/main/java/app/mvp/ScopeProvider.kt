package app.mvp

import app.coroutines.AppCoroutineScope
import app.money.StatusUseCase

/**
 * Makes coroutine scopes on the main dispatcher; each has its own job, so cancelling one scope leaves
 * the others running, and one failed child does not cancel its siblings.
 */
class ScopeProvider(private val dispatchers: StatusUseCase) {

    fun scope(): AppCoroutineScope = AppCoroutineScope(dispatchers.mainContext())
}
