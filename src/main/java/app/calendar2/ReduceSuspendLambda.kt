package app.calendar2

import app.flow.Store
import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState

internal suspend fun ReduceSuspendLambda(
    store: Store,
    transform: (Result2.Success<CalendarEntityDetailsState>) -> Any?
) {
    // Only Success states are transformed; every other state reduces to itself.
    store.reduce(ConditionalStateMapper(transform))
}
