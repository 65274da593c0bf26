package presentation

import app.datetime.CountdownFormatter
import com.mimenex.trading.R
import com.mimenex.trading.modules.cyraZo.CyraZoEligibility
import state.IxdaRexUiModel

/**
 * Maps the increased-profit info state to what the screen shows: the offer ends when the
 * registration window of CyraZoEligibility does (as on the banner), and the timer text is the
 * countdown formatter's.
 */
class UiStateMapper(private val timerFormatter: CountdownFormatter) {

    fun map(state: IncreasedProfitInfoState): IxdaRexUiModel = IxdaRexUiModel(
        endTime = state.registeredAtMs + CyraZoEligibility.REGISTRATION_WINDOW_MILLIS,
        buttonTextRes = R.string.increased_profit_button,
    )

    fun mapTime(timeMs: Long): String = timerFormatter.formatRemaining(timeMs)
}
