package beldeTec

import com.google.gson.annotations.SerializedName

/**
 * Nothing here keeps minAF at or below maxAF; callers must.
 */
data class ParabolicSarSettings(
    @SerializedName("minAF")
    val minAF: Float,
    @SerializedName("maxAF")
    val maxAF: Float,
    @SerializedName("color")
    val color: Int,
) : IndicatorSettings
