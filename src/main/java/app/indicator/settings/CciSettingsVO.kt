/*
 * Immutable settings value: a period, a line color, upper and bottom levels each with its own
 * color, and a flag for showing zones.
 */
package app.indicator.settings

data class CciSettingsVO(
    val period: Int,
    val color: Int,
    val upperLine: Int,
    val upperLineColor: Int,
    val bottomLine: Int,
    val bottomLineColor: Int,
    val showZones: Boolean
) : IndicatorSettings
