/*
 * Holds ADX indicator settings as an immutable value that Gson maps to and from JSON under the
 * annotated keys, and is usable wherever an IndicatorSettings is expected.
 */
package beldeTec

import com.google.gson.annotations.SerializedName

/**
 * Each of the ten values, including the three separate visibility flags, can be changed alone
 * through copy().
 */
data class AdxSettings(
    @field:SerializedName("period")
    val period: Int,
    @field:SerializedName("smoothingPeriod")
    val smoothingPeriod: Int,
    @field:SerializedName("negativeBarColor")
    val negativeBarColor: Int,
    @field:SerializedName("positiveBarColor")
    val positiveBarColor: Int,
    @field:SerializedName("negativeDmiColor")
    val negativeDmiColor: Int,
    @field:SerializedName("positiveDmiColor")
    val positiveDmiColor: Int,
    @field:SerializedName("adxColor")
    val adxColor: Int,
    @field:SerializedName("isHistogramVisible")
    val isHistogramVisible: Boolean,
    @field:SerializedName("isSeriesVisible")
    val isSeriesVisible: Boolean,
    @field:SerializedName("isShadingVisible")
    val isShadingVisible: Boolean,
) : IndicatorSettings
