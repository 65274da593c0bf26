/*
 * Holds fast and slow periods plus a smoothness value, which Gson maps to matching JSON keys.
 */
package beldeTec

import com.google.gson.annotations.SerializedName

data class ScalpProSettings(

    @SerializedName("fastPeriod")
    val fastPeriod: Int,
    @SerializedName("slowPeriod")
    val slowPeriod: Int,
    @SerializedName("smoothness")
    val smoothness: Int,

) : IndicatorSettings
