package app.calendar2

import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState
import mvi.ScopeSupplier
import org.orbitmvi.orbit.Container

/**
 * Hands middleware to reduce through StateTransform, so non-success states pass through untouched.
 */
suspend fun Container<Result2<CalendarEntityDetailsState>>.stateTransformCoroutine(
  scope: ScopeSupplier<Result2<CalendarEntityDetailsState>>,
  middleware: (Result2.Success<CalendarEntityDetailsState>) -> Result2<CalendarEntityDetailsState>,
) = reduce(
  StateTransform(
    middleware,
    scope)
)
