/*
 * Passes a Result2.Success state to transform and returns its output, while any other state, or a
 * null output, comes back unchanged.
 */
package app.calendar2

import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState

internal class ConditionalStateMapper(private val transform: (Result2.Success<CalendarEntityDetailsState>) -> Any?) :
    (Any) -> Any {
    override fun invoke(state: Any): Any {
        if (state is Result2.Success<*>)
            (state as? Result2.Success<CalendarEntityDetailsState>)?.let {
                return transform.invoke(it) ?: state
            }
        return state
    }
}
