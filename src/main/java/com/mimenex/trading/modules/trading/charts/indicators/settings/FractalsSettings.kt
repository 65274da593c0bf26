package com.mimenex.trading.modules.trading.charts.indicators.settings

import beldeTec.IndicatorSettings as IndicatorSettingsData
import com.google.gson.annotations.SerializedName as ysK3yrfLhzipylgT64PGjTOB829z9

data class FractalsSettings(
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("period")
    val period: Int,
    @field:ysK3yrfLhzipylgT64PGjTOB829z9("color")
    val color: Int
) : IndicatorSettingsData {

    companion object {
        val periodOptions = listOf(3, 5, 7, 11, 13, 21)

        /**
         * Defaults to 5, the second option, so reordering the list changes the default.
         */
        val defaultPeriod = periodOptions[1]
    }
}
