/*
 * Render-ready panel values: an optional dot badge per section, the chart type icon resource, a
 * short time frame label and three button visibility flags.
 */
package app.chart.settings2

import app.badge.BadgeState

data class ChartSettingsPanelUiState(
    val chartTypeBadge: BadgeState.Dot?,
    val timeFrameBadge: BadgeState.Dot?,
    val indicatorBadge: BadgeState.Dot?,
    val chartTypeRes: Int,
    val timeFrameLabel: String,
    val isDorveMexButtonVisible: Boolean,
    val isCalendarButtonVisible: Boolean,
    val isFocusModeButtonVisible: Boolean
)
