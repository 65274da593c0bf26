/*
 * Immutable stochastic configuration: period, overbought and oversold levels, two line colors,
 * zone and smoothing flags.
 */
package app.indicator.settings

data class StochasticSettingsVO(
    val period: Int,
    val overbought: Int,
    val oversold: Int,
    val fastColor: Int,
    val slowColor: Int,
    val showZones: Boolean,
    val isSmooth: Boolean,
) : IndicatorSettings
