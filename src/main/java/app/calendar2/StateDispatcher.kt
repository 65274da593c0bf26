/*
 * Acts as a reducer: non-success states pass through as they are, while success states go to the
 * wrapped function.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.calendar2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState

class StateDispatcher(
    private val function: (Result2.Success<out CalendarEntityDetailsState>) -> Result2<out CalendarEntityDetailsState>?,
    private val stateHolder: ContainerContext<*, *>
) : (Result2<out CalendarEntityDetailsState>) -> Result2<out CalendarEntityDetailsState> {

    override fun invoke(state: Result2<out CalendarEntityDetailsState>): Result2<out CalendarEntityDetailsState> {
        // A failed safe cast yields null, so any non-success state skips straight to the final
        // return.
        val success = state as? Result2.Success<out CalendarEntityDetailsState>
        if (success != null) {
            // The value is not used; the cast fails unless the holder is in a success state
            (stateHolder.state as Result2.Success<*>).data
            // If the function returns null for a success state, that same state instance is
            // returned.
            return function(success) ?: state
        }
        return state
    }
}
