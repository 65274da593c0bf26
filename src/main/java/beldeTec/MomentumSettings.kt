package beldeTec

import com.google.gson.annotations.SerializedName as JsonName

/**
 * Only a period and a color, with no average type.
 */
data class MomentumSettings(
    @field:JsonName("period")
    val period: Int,
    @field:JsonName("color")
    val color: Int
) : IndicatorSettings
