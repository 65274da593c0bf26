/*
 * Reduces store's state through a LockedStateMapper built from transform and lock, so Success
 * states are transformed and others are kept.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.calendar2

import org.orbitmvi.orbit.syntax.ContainerContext
import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState

suspend fun LockingSuspendLambda(
    store: ContainerContext<Any, *>,
    lock: ContainerContext<*, *>,
    transform: (Result2.Success<CalendarEntityDetailsState>) -> Any?
) {
    store.reduce(LockedStateMapper(transform, lock))
}
