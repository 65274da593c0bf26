@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import org.orbitmvi.orbit.syntax.ContainerContext as Store
import app.store.Result2

class StateCollector(private val store: Store<Any, *>) {
    suspend fun collect(function: (Result2.Success<*>) -> Any?) {
        // The mapper leaves non-success states and null results unchanged.
        store.reduce(StateMapper(function))
    }
}
