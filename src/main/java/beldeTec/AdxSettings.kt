package beldeTec

import com.google.gson.annotations.SerializedName as JsonName

/**
 * As a data class, two instances with the same fields are equal, and copy() gives a variant with
 * only the chosen fields changed.
 */
data class AdxSettings(
    @field:JsonName("period")
    val period: Int,
    @field:JsonName("smoothingPeriod")
    val smoothingPeriod: Int,
    @field:JsonName("negativeBarColor")
    val negativeBarColor: Int,
    @field:JsonName("positiveBarColor")
    val positiveBarColor: Int,
    @field:JsonName("negativeDmiColor")
    val negativeDmiColor: Int,
    @field:JsonName("positiveDmiColor")
    val positiveDmiColor: Int,
    @field:JsonName("adxColor")
    val adxColor: Int,
    @field:JsonName("isHistogramVisible")
    val isHistogramVisible: Boolean,
    @field:JsonName("isSeriesVisible")
    val isSeriesVisible: Boolean,
    @field:JsonName("isShadingVisible")
    val isShadingVisible: Boolean,
) : IndicatorSettings
