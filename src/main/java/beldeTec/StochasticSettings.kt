package beldeTec

import chart.indicator.MovingAverageType
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Each JsonName uses the field target, so it sits on the JVM backing field, not the constructor
 * parameter. Equality and copy() cover every listed value.
 */
data class StochasticSettings(
    @field:JsonName("period")
    val period: Int,
    @field:JsonName("periodSmooth")
    val periodSmooth: Int,
    @field:JsonName("periodD")
    val periodD: Int,
    @field:JsonName("fastColor")
    val fastColor: Int,
    @field:JsonName("slowColor")
    val slowColor: Int,
    @field:JsonName("overbought")
    val overbought: Int,
    @field:JsonName("oversold")
    val oversold: Int,
    @field:JsonName("overboughtColor")
    val overboughtColor: Int,
    @field:JsonName("oversoldColor")
    val oversoldColor: Int,
    @field:JsonName("showZones")
    val showZones: Boolean,
    @field:JsonName("isSmooth")
    val isSmooth: Boolean,
    @field:JsonName("movingAverageType")
    val movingAverageType: MovingAverageType,
) : IndicatorSettings
