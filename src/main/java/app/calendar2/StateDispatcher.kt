@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.calendar2

import org.orbitmvi.orbit.syntax.ContainerContext as StateHolder
import app.store.Result2 as StateMapper
import calendar.presentation.CalendarEntityDetailsState

/**
 * Applies function only to success states. Any other state passes through unchanged.
 */
class StateDispatcher(
    private val function: (StateMapper.Success<out CalendarEntityDetailsState>) -> StateMapper<out CalendarEntityDetailsState>?,
    private val stateHolder: StateHolder<*, *>
) : (StateMapper<out CalendarEntityDetailsState>) -> StateMapper<out CalendarEntityDetailsState> {

    override fun invoke(state: StateMapper<out CalendarEntityDetailsState>): StateMapper<out CalendarEntityDetailsState> {
        val success = state as? StateMapper.Success<out CalendarEntityDetailsState>
        if (success != null) {
            // The value is not used; the cast fails unless the holder is in a success state
            (stateHolder.state as StateMapper.Success<*>).data
            // A null result from function means "no change", so the incoming state is returned.
            return function(success) ?: state
        }
        return state
    }
}
