/*
 * Holds two periods and three bar colours as Ints for this indicator, which Gson stores under
 * matching JSON keys.
 */
package beldeTec

import com.google.gson.annotations.SerializedName

data class AwesomeSettings(

    @SerializedName("fastPeriod")
    val fastPeriod: Int,
    @SerializedName("slowPeriod")
    val slowPeriod: Int,
    @SerializedName("negativeBarColor")
    val negativeBarColor: Int,
    @SerializedName("positiveBarColor")
    val positiveBarColor: Int,
    @SerializedName("transitionBarColor")
    val transitionBarColor: Int,

) : IndicatorSettings
