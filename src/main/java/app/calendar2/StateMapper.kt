/*
 * Rebuilds a success calendar-details state from the intent context, switching asset selection on
 * or off according to the kind of trading state it was given.
 */
package app.calendar2

import app.flow.reduce.LoadingStateSuccessContext
import app.store.Result2
import calendar.presentation.CalendarEntityDetailsState
import org.orbitmvi.orbit.syntax.IntentContext

class StateMapper(
  private val mapper: app.trading.account.TradingState,
) : (IntentContext<Result2.Success<CalendarEntityDetailsState>>) -> Result2<CalendarEntityDetailsState> {

  override operator fun invoke(
    reduce: IntentContext<Result2.Success<CalendarEntityDetailsState>>
  ): Result2<CalendarEntityDetailsState> {

    return reduce.state.copy(
      data = LoadingStateSuccessContext(reduce.state.data).data
        .copy(
          isAssetSelectionEnabled = mapper !is app.trading.account.CfdTradingState,
        )
    )
  }
}
