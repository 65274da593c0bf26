/*
 * Combines five boolean flows into a stream of chart settings control states, turning each set of
 * latest values into one value object through the mapper. Selecting a trading signal disables the
 * chart controls; updateInviteFriendIcon resets the invite-friend state for the current user.
 */
package app.chart.settings3

import app.calendar.CalendarLanterelButton
import app.chart.timeframe.TimeFrameBadgeState
import app.invitefriend2.InviteFriendIconViewModel
import app.trading.backpress.SignalPresenceChecker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import trading.signals.DorveMexAvailability

class ChartSettingsControlProvider(
    private val dorveMexAvailabilityUseCase: DorveMexAvailability,
    private val chartSettingsControlMapper: ChartSettingsControlMapper,
    private val selectedTradingSignalUseCase: SignalPresenceChecker,
    private val inviteFriendLanterelIconVisibilityUseCase: InviteFriendIconViewModel,
    private val calendarLanterelButtonVisibilityUseCase: CalendarLanterelButton,
    private val timeFrameBadgesRepository: TimeFrameBadgeState
) {

    // Chart controls are enabled only while no trading signal is selected
    private fun mapChartSettingsControlVO(isDorveMexAvailable : Boolean, isTradingSignalSelected : Boolean, isInviteFriendLanterelIconVisible : Boolean, isCalendarLanterelButtonVisible : Boolean, isTimeFrameBadgeVisible : Boolean): ChartSettingsControlVO {
        // Argument order must match the mapper's parameters, since all are Booleans and a swap
        // would still compile.
        return chartSettingsControlMapper.map(isDorveMexAvailable, !isTradingSignalSelected, isInviteFriendLanterelIconVisible, isCalendarLanterelButtonVisible, isTimeFrameBadgeVisible);
    }

    fun updateInviteFriendIcon() {
        inviteFriendLanterelIconVisibilityUseCase.resetForCurrentUser()
    }

    fun observeChartSettingsControl(): Flow<ChartSettingsControlVO> {
        // combine waits until every one of the five flows has emitted once, then emits again
        // whenever any of them emits, using each flow's latest value.
        return combine(
            dorveMexAvailabilityUseCase.observeDorveMexAvailable(),
            selectedTradingSignalUseCase.hasSignalFlow,
            inviteFriendLanterelIconVisibilityUseCase.iconVisibleFlow,
            calendarLanterelButtonVisibilityUseCase.buttonVisible,
            timeFrameBadgesRepository.getTimeFrameBadgeVisibleFlow(),
            ::mapChartSettingsControlVO
        )
    }
}
