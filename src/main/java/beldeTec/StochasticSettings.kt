package beldeTec

import chart.indicator.MovingAverageType
import com.google.gson.annotations.SerializedName

/**
 * Each SerializedName uses the field target, so it sits on the JVM backing field, not the constructor
 * parameter. Equality and copy() cover every listed value.
 */
data class StochasticSettings(
    @field:SerializedName("period")
    val period: Int,
    @field:SerializedName("periodSmooth")
    val periodSmooth: Int,
    @field:SerializedName("periodD")
    val periodD: Int,
    @field:SerializedName("fastColor")
    val fastColor: Int,
    @field:SerializedName("slowColor")
    val slowColor: Int,
    @field:SerializedName("overbought")
    val overbought: Int,
    @field:SerializedName("oversold")
    val oversold: Int,
    @field:SerializedName("overboughtColor")
    val overboughtColor: Int,
    @field:SerializedName("oversoldColor")
    val oversoldColor: Int,
    @field:SerializedName("showZones")
    val showZones: Boolean,
    @field:SerializedName("isSmooth")
    val isSmooth: Boolean,
    @field:SerializedName("movingAverageType")
    val movingAverageType: MovingAverageType,
) : IndicatorSettings
