/*
 * Immutable RSI indicator settings that Gson reads and writes under the keys pinned by each
 * SerializedName; overbought and oversold each pair an integer with its own color, and showZones
 * is a separate flag.
 */
package beldeTec

import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.google.gson.annotations.SerializedName

data class RsiSettings(
    @SerializedName("period")
    val period: Int,
    @SerializedName("color")
    val color: Int,
    @SerializedName("overbought")
    val overbought: Int,
    @SerializedName("overboughtColor")
    val overboughtColor: Int,
    @SerializedName("oversold")
    val oversold: Int,
    @SerializedName("oversoldColor")
    val oversoldColor: Int,
    @SerializedName("showZones")
    val showZones: Boolean,
    @SerializedName("ohlcCalculationPrice")
    val ohlcCalculationPrice: PriceSource,
    @SerializedName("movingAverageType")
    val movingAverageType: MovingAverageType,
) : IndicatorSettings
