/*
 * Immutable settings value with a period, up, down and channel colors, and a flag for filling the
 * channel.
 */
package app.indicator.settings

data class FractalChaosBandsSettingsVO(
    val period: Int,
    val upColor: Int,
    val downColor: Int,
    val channelColor: Int,
    val isChannelFill: Boolean
) : IndicatorSettings
