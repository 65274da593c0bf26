/*
 * Decides whether the calendar button on the chart is shown, from the trading state, calendar
 * availability and the events-on-chart setting. A one-off check reads the current values, while
 * buttonVisible streams the same decision through the same private rule.
 */
package app.calendar

import app.trading.account.CfdTradingState
import app.trading.account.TradingState
import app.trading.state.TradingStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

class CalendarLanterelButton(
    private val calendarAvailabilityUseCase: CalendarAvailabilityUseCase,
    private val tradingStateUseCase: TradingStateUseCase,
    private val calendarSettingsRepository: CalendarEventsSettings,
) {
    fun isLanterelButtonVisible(): Boolean {
        val state = tradingStateUseCase.getCurrentTradingState()
        val availability = calendarAvailabilityUseCase.getAvailability()
        val isEnabled = calendarSettingsRepository.isEventsOnChartEnabled

        return isCalendarLanterelButtonVisible(state, availability, isEnabled)
    }

    private fun isCalendarLanterelButtonVisible(
        state: TradingState,
        availability: CalendarAvailability,
        isEventsOnChartEnabled: Boolean,
    ): Boolean {
        val cfdAsset = (state as? CfdTradingState)?.asset

        // The user setting is checked first: when events on chart are off, the button is hidden
        // whatever the asset.
        if (!isEventsOnChartEnabled) return false

        // A state that is not a CFD state, or a CFD state with no asset, gives null here and hides
        // the button.
        if (cfdAsset == null) return false

        // Assets of type 19 depend on the calendar availability; all others show the button
        return when (cfdAsset.type) {
            19 -> availability.isCryptoCalendarEnabled
            else -> true
        }
    }

    /**
     * Built when the object is constructed; it emits once all three sources have a value and again
     * whenever any of them changes.
     */
    val buttonVisible: Flow<Boolean> =
        combine(
            tradingStateUseCase.observeTradingState(),
            calendarAvailabilityUseCase.getAvailabilityFlow(),
            calendarSettingsRepository.eventsOnChartFlow,
        ) { tradingState, calendarAvailability, isEventsOnChartEnabled ->
            isCalendarLanterelButtonVisible(
                tradingState,
                calendarAvailability,
                isEventsOnChartEnabled,
            )
        }
}
