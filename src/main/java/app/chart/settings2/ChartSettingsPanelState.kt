/*
 * Immutable snapshot of what the chart settings panel shows: the selected chart type and time
 * frame, feature availability flags and per-section badge counts.
 */
package app.chart.settings2

import app.badge3.SettingsSection
import app.ohlc.CandleTimeFrame
import com.mimenex.trading.modules.trading.charts.ChartType

data class ChartSettingsPanelState(
    val chartType: ChartType,
    val timeFrame: CandleTimeFrame,
    val isDorveMexAvailable: Boolean,
    val isCalendarButtonVisible: Boolean,
    val isFocusModeAvailable: Boolean,
    val badgeCounts: Map<SettingsSection, Int>
)
