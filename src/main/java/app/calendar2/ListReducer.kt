package app.calendar2

import org.orbitmvi.orbit.syntax.IntentContext
import app.flow.reduce.LoadingStateSuccessContext
import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState

internal class ListReducer(private val items: List<Int>) :
    (IntentContext<Result2.Success<CalendarEntityDetailsState>>) -> Result2<CalendarEntityDetailsState> {
    override fun invoke(
        scope: IntentContext<Result2.Success<CalendarEntityDetailsState>>
    ): Result2<CalendarEntityDetailsState> {
        // Copies both the Success wrapper and its state, replacing only availableAssetIds; all other fields
        // carry over unchanged.
        return scope.state.copy(
            data = LoadingStateSuccessContext(scope.state.data).data.copy(availableAssetIds = items)
        )
    }

}
