package beldeTec

import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.google.gson.annotations.SerializedName

/**
 * The SerializedName strings, not the Kotlin property names, set the serialized keys, so a property can
 * be renamed without changing its stored key.
 */
data class CciSettings(
    @field:SerializedName("period")
    val period: Int,
    @field:SerializedName("color")
    val color: Int,
    @field:SerializedName("upperLine")
    val upperLine: Int,
    @field:SerializedName("upperLineColor")
    val upperLineColor: Int,
    @field:SerializedName("bottomLine")
    val bottomLine: Int,
    @field:SerializedName("bottomLineColor")
    val bottomLineColor: Int,
    @field:SerializedName("showZones")
    val showZones: Boolean,
    @field:SerializedName("ohlcCalculationPrice")
    val ohlcCalculationPrice: PriceSource,
    @field:SerializedName("movingAverageType")
    val movingAverageType: MovingAverageType
) : IndicatorSettings
