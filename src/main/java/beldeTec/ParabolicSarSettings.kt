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
) : IndicatorSettings {
    /** [minAF] and [maxAF] under the names the indicator reads. */
    val minAf: Float get() = minAF

    val maxAf: Float get() = maxAF
}
