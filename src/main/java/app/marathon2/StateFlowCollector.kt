/*
 * Reduces the store's state in one orbit reduce step, passing successful MarathonState results to
 * the transform through StateTransform.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import app.marathon.MarathonState
import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2

class StateFlowCollector(private val store: ContainerContext<Any, *>) {
    suspend operator fun invoke(transform: (Result2.Success<MarathonState>) -> Any) {
        store.reduce(StateTransform(transform))
    }
}
