/*
 * Immutable Parabolic SAR configuration: float minAf and maxAf values plus a line color.
 */
package app.indicator.settings

data class ParabolicSarSettingsVO(
    val minAf: Float,
    val maxAf: Float,
    val color: Int,
) : IndicatorSettings
