package app.calendar2

import app.flow.ReduceScope
import app.flow.reduce.LoadingStateSuccessContext
import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState

internal class ListReducer(private val items: List<*>) :
    (ReduceScope<Result2.Success<CalendarEntityDetailsState>>) -> Result2<CalendarEntityDetailsState> {
    override fun invoke(
        scope: ReduceScope<Result2.Success<CalendarEntityDetailsState>>
    ): Result2<CalendarEntityDetailsState> {
        // Copies both the Success wrapper and its state, replacing only items; all other fields
        // carry over unchanged.
        return scope.data.copy(
            data = LoadingStateSuccessContext(scope.data.data).value.copy(items = items)
        )
    }

}
