package beldeTec

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Nests a MovingAverageSettings, serialized as an object under its own key.
 */
data class BollingerSettings(
    @field:JsonName("movingAverageSettings")
    val movingAverageSettings: MovingAverageSettings,
    @field:JsonName("deviation")
    val deviation: Int,
    @field:JsonName("upperLineColor")
    val upperLineColor: Int,
    @field:JsonName("lowerLineColor")
    val lowerLineColor: Int,
) : IndicatorSettings
