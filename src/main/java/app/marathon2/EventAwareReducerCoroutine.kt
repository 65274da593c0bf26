/*
 * Passes a marathon-state reducer to the container's reduce step, wrapped in EventAwareReducer so
 * that non-success states are returned unchanged.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.marathon2

import app.marathon.MarathonState
import app.store.Result2
import org.orbitmvi.orbit.syntax.ContainerContext

suspend fun eventAwareReducerCoroutine(
    context: ContainerContext<Any, *>,
    reducer: (Result2.Success<MarathonState>) -> Result2<MarathonState>,
    stateHolder: ContainerContext<*, *>
) {
    context.reduce(EventAwareReducer(reducer, stateHolder))
}
