/*
 * Turns one emitted value into a dispatch by stacking two StateMachine instances: the second is
 * seeded from the first's current state, and its config lambda forwards actions to the first,
 * whose lambda forwards them to rootStore. If the resulting state holds a CalendarEvent, an
 * add-to-system-calendar request is dispatched into that chain.
 */
package app.calendar2

import com.mimenex.trading.data.types.calendar.CalendarEvent
import com.mimenex.trading.data.types.calendar.CalendarPost
import calendar.presentation.CalendarEntityDetailsState
import calendar.presentation.CalendarRequest
import app.store.Result2
import store.StateMachine
import store.StateMachineConfig
import store.StoreOwner

class CalendarEventCollector(
    private val rootStore: StoreOwner<Result2<CalendarEntityDetailsState>, CalendarRequest>,
    private val calendarStore: StoreOwner<Result2<CalendarEntityDetailsState>, CalendarRequest>
) {

    suspend operator fun invoke(value: Any?) {
        // A null value ends the call before either state machine is built.
        if (value == null) return

        // First state machine starts from the emitted state
        val rootSource = rootStore.store
        val calendarStateSupplier = StateMachine(
            StateMachineConfig(
                rootSource.coroutineScope,
                rootSource.reducer,
                ConstantSupplier(value),
                { action -> rootSource.dispatch(action) },
                rootSource.dispatcher
            )
        )

        // Second state machine starts from the first one's current state
        val calendarSource = calendarStore.store
        // Read once here, and ConstantSupplier then returns this same snapshot on every call.
        val initialState = calendarStateSupplier.current
        val rootStateSupplier = StateMachine(
            StateMachineConfig(
                calendarSource.coroutineScope,
                calendarSource.reducer,
                ConstantSupplier(initialState),
                { action -> calendarStateSupplier.dispatch(action) },
                calendarSource.dispatcher
            )
        )

        // Any current state other than Result2.Success makes this cast throw ClassCastException,
        // and reduced must likewise be a CalendarEntityDetailsState.
        val state = rootStateSupplier.current as Result2.Success<*>

        when (val calendar =
            (state.reduced as CalendarEntityDetailsState).calendarEntityDetails) {
            is CalendarEvent -> rootStateSupplier.dispatch(
                CalendarRequest.AddToSystemCalendarRequest(
                    title = calendar.title,
                    date = calendar.date
                )
            )

            is CalendarPost -> {}
        }
    }
}
