/*
 * Holds a fractals indicator's period and color, which Gson serializes under the keys period and
 * color.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import beldeTec.IndicatorSettings
import com.google.gson.annotations.SerializedName

data class FractalsSettings(
    @field:SerializedName("period")
    val period: Int,
    @field:SerializedName("color")
    val color: Int
) : IndicatorSettings {

    companion object {
        val periodOptions = listOf(3, 5, 7, 11, 13, 21)

        /**
         * Index 1 selects 5 from periodOptions.
         */
        val defaultPeriod = periodOptions[1]
    }
}
