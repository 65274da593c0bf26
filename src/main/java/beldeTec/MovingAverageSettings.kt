/*
 * Immutable moving-average indicator settings that Gson maps to and from JSON; each SerializedName
 * pins the JSON key, so renaming a property leaves stored keys unchanged.
 */
package beldeTec

import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.google.gson.annotations.SerializedName

data class MovingAverageSettings(
    @SerializedName("ohlcCalculationPrice")
    val ohlcCalculationPrice: PriceSource,
    @SerializedName("type")
    val type: MovingAverageType,
    @SerializedName("offset")
    val offset: Int,
    @SerializedName("period")
    val period: Int,
    @SerializedName("color")
    val color: Int,
) : IndicatorSettings
