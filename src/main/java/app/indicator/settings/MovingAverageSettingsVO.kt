/*
 * Immutable moving-average configuration: price source, average type, offset, period and color as
 * plain values.
 */
package app.indicator.settings

import chart.indicator.MovingAverageType
import chart.indicator.PriceSource

data class MovingAverageSettingsVO(
    val ohlcCalculationPrice: PriceSource,
    val type: MovingAverageType,
    val offset: Int,
    val period: Int,
    val color: Int,
) : IndicatorSettings
