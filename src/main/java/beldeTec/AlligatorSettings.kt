/*
 * Holds jaws, lips and teeth line settings, which Gson reads and writes under matching JSON keys.
 */
package beldeTec

import com.google.gson.annotations.SerializedName

data class AlligatorSettings(

    @SerializedName("jawsSettings")
    val jawsSettings: LineSettings,
    @SerializedName("lipsSettings")
    val lipsSettings: LineSettings,
    @SerializedName("teethSettings")
    val teethSettings: LineSettings,

) : IndicatorSettings
