/*
 * Reduces the receiver's calendar-details state through a StateTransform, so the middleware runs
 * only on success states and only while scope also holds a success state.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.calendar2

import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState
import org.orbitmvi.orbit.syntax.ContainerContext

suspend fun ContainerContext<Result2<CalendarEntityDetailsState>, *>.stateTransformCoroutine(
  scope: ContainerContext<*, *>,
  middleware: (Result2.Success<CalendarEntityDetailsState>) -> Result2<CalendarEntityDetailsState>,
) = reduce(
  StateTransform(
    middleware,
    scope)
)
