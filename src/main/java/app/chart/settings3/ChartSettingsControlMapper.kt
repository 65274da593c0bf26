/*
 * Builds chart settings control state: one shared enabled flag drives all five enabled fields, and
 * the other flags copy straight into visibility fields.
 */
package app.chart.settings3

class ChartSettingsControlMapper {
    /**
     * DorveMex visibility and enablement come from different inputs, so it can show while
     * disabled.
     */
    fun map(isDorveMexAvailable: Boolean, isEnabled: Boolean, isInviteFriendLanterelVisible: Boolean, isCalendarLanterelButtonVisible: Boolean, isTimeFrameBadgeVisible: Boolean)= ChartSettingsControlVO(
        isChartTypeEnabled = isEnabled,
        isTimeFrameEnabled = isEnabled,
        isTimeFrameBadgeVisible = isTimeFrameBadgeVisible,
        isIndicatorsEnabled = isEnabled,
        isDrawingToolsEnabled = isEnabled,
        isDorveMexEnabled = isEnabled,
        isDorveMexVisible = isDorveMexAvailable,
        isInviteFriendVisible = isInviteFriendLanterelVisible,
        isCalendarVisible = isCalendarLanterelButtonVisible,
    )
}
