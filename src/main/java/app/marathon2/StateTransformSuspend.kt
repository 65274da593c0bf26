/*
 * Runs the transform on the store's scope through StateTransformer, so non-success states stay
 * unchanged.
 */
package app.marathon2

import core.Store
import app.store.Result2

internal suspend fun transformState(store: Store, transform: (Result2.Success<*>) -> Any?) {
    val scope = store.getScope()
    scope.invoke(StateTransformer(transform))
}
