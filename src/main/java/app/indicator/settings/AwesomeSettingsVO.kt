/*
 * Immutable value holding this indicator's fast and slow periods plus colors for negative and
 * positive bars.
 */
package app.indicator.settings

data class AwesomeSettingsVO(
    val fastPeriod : Int,
    val slowPeriod : Int,
    val negativeBarColor : Int,
    val positiveBarColor : Int
) : IndicatorSettings
