/*
 * Holds Bollinger band settings as a Gson-serializable record, nesting a moving-average settings
 * object and storing each value under its SerializedName key.
 */
package beldeTec

import com.google.gson.annotations.SerializedName

data class BollingerSettings(
    @field:SerializedName("movingAverageSettings")
    val movingAverageSettings: MovingAverageSettings,
    @field:SerializedName("deviation")
    val deviation: Int,
    @field:SerializedName("upperLineColor")
    val upperLineColor: Int,
    @field:SerializedName("lowerLineColor")
    val lowerLineColor: Int,
) : IndicatorSettings
