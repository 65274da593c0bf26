/*
 * Holds the enabled and visibility flags for each chart settings control, one immutable value per
 * combined state.
 */
package app.chart.settings3

data class ChartSettingsControlVO (
    val isChartTypeEnabled: Boolean,
    val isTimeFrameEnabled: Boolean,
    val isTimeFrameBadgeVisible: Boolean,
    val isIndicatorsEnabled: Boolean,
    val isDrawingToolsEnabled: Boolean,
    val isDorveMexEnabled: Boolean,
    val isDorveMexVisible: Boolean,
    val isInviteFriendVisible : Boolean,
    val isCalendarVisible : Boolean,
)
