/*
 * Wraps a transform so it runs only on success states, and first requires the given container
 * scope to hold a success state as well; other states pass through unchanged.
 */
@file:OptIn(org.orbitmvi.orbit.annotation.OrbitInternal::class)

package app.calendar2

import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState
import org.orbitmvi.orbit.syntax.ContainerContext

class StateTransform(
  private val transform: (Result2.Success<CalendarEntityDetailsState>) -> Result2<CalendarEntityDetailsState>,
  private val scope: ContainerContext<*, *>,
) : (Result2<CalendarEntityDetailsState>) -> Result2<CalendarEntityDetailsState> {

  override fun invoke(state: Result2<CalendarEntityDetailsState>): Result2<CalendarEntityDetailsState> {
    return (state as? Result2.Success<CalendarEntityDetailsState>)?.let {
      // Throws when the scope does not hold a success state
      (scope.state as Result2.Success<*>).data
      transform(it)
    } ?: state
  }
}
