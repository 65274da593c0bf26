/*
 * Hands the container context's reduce a StateMapper, so only Result2.Success states get replaced,
 * by the function's non-null result.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2

class StateCollector(private val store: ContainerContext<Any, *>) {
    suspend fun collect(function: (Result2.Success<*>) -> Any?) {
        store.reduce(StateMapper(function))
    }
}
