package beldeTec

import chart.indicator.MovingAverageType
import com.google.gson.annotations.SerializedName as JsonName

/**
 * Serialized under the JsonName keys, so property renames keep the keys.
 */
data class AtrSettings(
    @field:JsonName("period")
    val period: Int,
    @field:JsonName("color")
    val color: Int,
    @field:JsonName("movingAverageType")
    val movingAverageType: MovingAverageType
) : IndicatorSettings
