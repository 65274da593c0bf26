/*
 * Immutable settings value pairing a period with a color, compared by value as a data class.
 */
package app.indicator.settings

data class MomentumSettingsVO(
    val period: Int,
    val color: Int
) : IndicatorSettings
