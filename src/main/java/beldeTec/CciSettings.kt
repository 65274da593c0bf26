package beldeTec

import chart.indicator.MovingAverageType
import chart.indicator.PriceSource
import com.google.gson.annotations.SerializedName as JsonName

/**
 * The JsonName strings, not the Kotlin property names, set the serialized keys, so a property can
 * be renamed without changing its stored key.
 */
data class CciSettings(
    @field:JsonName("period")
    val period: Int,
    @field:JsonName("color")
    val color: Int,
    @field:JsonName("upperLine")
    val upperLine: Int,
    @field:JsonName("upperLineColor")
    val upperLineColor: Int,
    @field:JsonName("bottomLine")
    val bottomLine: Int,
    @field:JsonName("bottomLineColor")
    val bottomLineColor: Int,
    @field:JsonName("showZones")
    val showZones: Boolean,
    @field:JsonName("ohlcCalculationPrice")
    val ohlcCalculationPrice: PriceSource,
    @field:JsonName("movingAverageType")
    val movingAverageType: MovingAverageType
) : IndicatorSettings
