/*
 * Applies a caller-supplied transform to the store's state in a single orbit reduce, handing the
 * Success check to EventTransform.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import app.marathon.MarathonState
import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2

class EventFlowCollector(private val store: ContainerContext<Any, *>, private val stateHolder: ContainerContext<*, *>) {
    suspend operator fun invoke(transform: (Result2.Success<MarathonState>) -> Result2<MarathonState>) {
        // Only the store's state is transformed; stateHolder is just passed through to
        // EventTransform.
        store.reduce(EventTransform(transform, stateHolder))
    }
}
