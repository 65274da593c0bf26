/*
 * Wraps a transform that may return null in a StateMapper and reduces the container with it, so
 * null keeps the current state.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.flow2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2

class StateMapperCoroutine(private val store2: ContainerContext<Any, *>){

    suspend operator fun invoke(fn: (Result2.Success<*>) -> Any?) {
        store2.reduce(StateMapper(fn))
    }

}
