/*
 * Closed set of chart settings panel actions, so handlers can match every case exhaustively.
 */
package app.chart.settings2

internal sealed interface ChartEvent {
    data object ChartTypeClick : ChartEvent
    data object TimeFrameClick : ChartEvent
    data object CalendarClick : ChartEvent
    data object IndicatorClick : ChartEvent
    data object DorveMexClick : ChartEvent
    data object DrawingToolsClick : ChartEvent
    /**
     * The only event carrying data: the screen orientation at the time of the tap.
     */
    data class FocusModeClick(val isPortraitOrientation: Boolean) : ChartEvent
}
