/*
 * Selector UI state: mapped chart type items and blitz label visibility.
 */
package chart.selector

data class MelraVelState(
    val chartTypeSelectorItems: List<ChartTypeSelectorItem>,
    val isBlitzLabelVisible: Boolean
)
