/*
 * Turns a ChartSettingsPanelState into the ChartSettingsPanelUiState the panel renders, keeping no
 * state between calls. Section badge counts become optional dot badges, chart type and time frame
 * go through the two injected mappers, and the three availability flags pass through unchanged.
 */
package app.chart.settings2

import app.badge.BadgeState
import chart.type.ui.ChartTypeIconMapper
import app.badge3.SettingsSection
import app.chart.timeframe.TimeFrameLabelFormatter

class ChartSettingsPanelStateMapper(
    private val chartTypeMapper: ChartTypeIconMapper,
    private val timeFrameMapper: TimeFrameLabelFormatter
) {

    fun mapToUiState(state: ChartSettingsPanelState): ChartSettingsPanelUiState {
        // Uses getValue, so badgeCounts must hold an entry for each of the three sections read
        // below; a missing one throws NoSuchElementException.
        fun badgeFor(section: SettingsSection): BadgeState.Dot? =
            BadgeState.Dot.ofCount(state.badgeCounts.getValue(section))

        return ChartSettingsPanelUiState(
            chartTypeBadge = badgeFor(SettingsSection.CHART_TYPE),
            timeFrameBadge = badgeFor(SettingsSection.TIMEFRAME),
            indicatorBadge = badgeFor(SettingsSection.INDICATOR),
            chartTypeRes = chartTypeMapper.getIconRes(state.chartType),
            timeFrameLabel = timeFrameMapper.formatShort(state.timeFrame),
            isDorveMexButtonVisible = state.isDorveMexAvailable,
            isCalendarButtonVisible = state.isCalendarButtonVisible,
            isFocusModeButtonVisible = state.isFocusModeAvailable
        )
    }

    /** [mapToUiState] under the name the panel calls it by. */
    fun map(state: ChartSettingsPanelState): ChartSettingsPanelUiState = mapToUiState(state)
}
