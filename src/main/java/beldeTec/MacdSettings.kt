/*
 * Holds three periods, two colours, a price source and an averaging type, which Gson reads and
 * writes under matching JSON keys.
 */
package beldeTec

import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.google.gson.annotations.SerializedName

data class MacdSettings(

    @SerializedName("fastPeriod")
    val fastPeriod: Int,
    @SerializedName("signalPeriod")
    val signalPeriod: Int,
    @SerializedName("slowPeriod")
    val slowPeriod: Int,
    @SerializedName("macdColor")
    val macdColor: Int,
    @SerializedName("signalColor")
    val signalColor: Int,
    @SerializedName("ohlcCalculationPrice")
    val ohlcCalculationPrice: PriceSource,
    @SerializedName("movingAverageType")
    val movingAverageType: MovingAverageType,

) : IndicatorSettings
