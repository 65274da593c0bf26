package app.flow2

import core.Store
import app.store.Result2

class StateCollector(private val store: Store) {
    suspend fun collect(function: (Result2.Success) -> Any?) {
        // The mapper leaves non-success states and null results unchanged.
        store.handler(StateMapper(function))
    }
}
