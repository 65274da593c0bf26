/*
 * Wraps a caller's function in a StateDispatcher and hands it to the store's reduce, so it sees
 * only success states.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.calendar2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState

class ActionCollector(
    private val store: ContainerContext<Result2<out CalendarEntityDetailsState>, *>,
    private val stateHolder: ContainerContext<*, *>
) {
    suspend fun collect(
        process: (Result2.Success<out CalendarEntityDetailsState>) -> Result2<out CalendarEntityDetailsState>?
    ) {
        // A null result from the process function leaves the state unchanged.
        store.reduce(
            StateDispatcher(
                function = process,
                stateHolder = stateHolder
            )
        )
    }
}
