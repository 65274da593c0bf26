package app.calendar2

import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState
import mvi.ReduceScope
import mvi.Store

/**
 * Wraps middleware in StateTransformMapper so the store's reduce can apply it.
 */
suspend fun Store<Result2<CalendarEntityDetailsState>>.reduceState(
  middleware: (ReduceScope<Result2<CalendarEntityDetailsState>>) -> Result2<CalendarEntityDetailsState>,
) = reduce(StateTransformMapper(middleware))
