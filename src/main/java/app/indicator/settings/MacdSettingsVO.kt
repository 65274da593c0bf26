/*
 * Immutable settings value with three periods and two colors; positional construction must pass
 * signalPeriod second, between fastPeriod and slowPeriod.
 */
package app.indicator.settings

data class MacdSettingsVO(
    val fastPeriod: Int,
    val signalPeriod: Int,
    val slowPeriod: Int,
    val macdColor: Int,
    val signalColor: Int
) : IndicatorSettings
