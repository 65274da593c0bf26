package app.calendar2

import app.core.Store
import app.core.StateHolder
import app.store.StateMapper
import calendar.presentation.CalendarEntityDetailsState

class ActionCollector(
    private val store: Store,
    private val stateHolder: StateHolder
) {
    /**
     * process sees only success states, and returning null keeps the current state. The holder
     * must also be in a success state, or the cast in StateDispatcher throws.
     */
    suspend fun collect(
        process: (StateMapper.Success<out CalendarEntityDetailsState>) -> StateMapper<out CalendarEntityDetailsState>?
    ) {
        store.effect()(
            StateDispatcher(
                function = process,
                stateHolder = stateHolder
            )
        )
    }
}
