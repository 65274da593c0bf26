/*
 * Immutable settings value pairing a period with one color; data class equality compares both
 * fields.
 */
package app.indicator.settings

data class FractalsSettingsVO(
    val period: Int,
    val color: Int
) : IndicatorSettings
