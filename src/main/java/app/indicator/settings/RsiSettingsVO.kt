/*
 * Immutable settings value: period, color, overbought and oversold levels, and a flag for showing
 * zones.
 */
package app.indicator.settings

data class RsiSettingsVO(
    val period: Int,
    val color: Int,
    val overbought: Int,
    val oversold: Int,
    val showZones: Boolean
) : IndicatorSettings
