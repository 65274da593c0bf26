/*
 * Extension that passes a calendar-details middleware to the container's reduce, after wrapping it
 * in StateTransformMapper.
 */
package app.calendar2

import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState
import org.orbitmvi.orbit.syntax.IntentContext
import org.orbitmvi.orbit.Container

suspend fun Container<Result2<CalendarEntityDetailsState>>.reduceState(
  middleware: (IntentContext<Result2<CalendarEntityDetailsState>>) -> Result2<CalendarEntityDetailsState>,
) = reduce(StateTransformMapper(middleware))
