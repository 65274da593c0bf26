/*
 * When invoked, it wraps a per-state mapper and passes it to the store's transform.
 */
package app.flow2

import app.state.Store

class StoreSubscribeCoroutine(val store: Store) : suspend ((Any) -> Any) -> Unit {
    override suspend fun invoke(onEachStateMapper: (Any) -> Any) {
        store.transform(StoreSubscribeFunction(onEachStateMapper))
    }
}
