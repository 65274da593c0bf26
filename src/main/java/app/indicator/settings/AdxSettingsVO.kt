/*
 * Immutable ADX indicator configuration: two periods, five color integers and three visibility
 * switches, implementing IndicatorSettings.
 */
package app.indicator.settings

data class AdxSettingsVO(
    val period: Int,
    val smoothingPeriod: Int,
    val negativeBarColor: Int,
    val positiveBarColor: Int,
    val negativeDmiColor: Int,
    val positiveDmiColor: Int,
    val adxColor: Int,
    val isHistogramVisible: Boolean,
    val isSeriesVisible: Boolean,
    val isShadingVisible: Boolean,
) : IndicatorSettings
