package beldeTec

import chart.indicator.MovingAverageType
import com.google.gson.annotations.SerializedName

/**
 * Serialized under the SerializedName keys, so property renames keep the keys.
 */
data class AtrSettings(
    @field:SerializedName("period")
    val period: Int,
    @field:SerializedName("color")
    val color: Int,
    @field:SerializedName("movingAverageType")
    val movingAverageType: MovingAverageType
) : IndicatorSettings
