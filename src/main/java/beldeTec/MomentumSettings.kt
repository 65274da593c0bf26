/*
 * Holds a momentum period and color, serialized under their SerializedName keys.
 */
package beldeTec

import com.google.gson.annotations.SerializedName

data class MomentumSettings(
    @field:SerializedName("period")
    val period: Int,
    @field:SerializedName("color")
    val color: Int
) : IndicatorSettings
