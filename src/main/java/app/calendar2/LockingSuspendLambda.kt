package app.calendar2

import app.flow.Lock
import app.flow.Store
import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState

/**
 * Takes the lock inside each reduce step, just before transforming.
 */
suspend fun LockingSuspendLambda(
    store: Store,
    lock: Lock,
    transform: (Result2.Success<CalendarEntityDetailsState>) -> Any?
) {
    store.reduce(LockedStateMapper(transform, lock))
}
