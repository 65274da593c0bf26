/*
 * Immutable settings value for the fractal chaos bands indicator, serialized by Gson under keys
 * identical to the property names.
 */
package com.mimenex.trading.modules.trading.charts.indicators.settings

import beldeTec.IndicatorSettings
import com.google.gson.annotations.SerializedName

/**
 * As a data class, equality and copy cover all five fields, so two settings with the same values
 * compare equal.
 */
data class FractalChaosBandsSettings(
    @SerializedName("period")
    val period: Int,
    @SerializedName("upColor")
    val upColor: Int,
    @SerializedName("downColor")
    val downColor: Int,
    @SerializedName("channelColor")
    val channelColor: Int,
    @SerializedName("isChannelFill")
    val isChannelFill: Boolean
) : IndicatorSettings {
    companion object {
        // Period choices and default are taken over from FractalInterface
        val periodOptions = FractalsSettings.periodOptions
        val defaultPeriod = FractalsSettings.defaultPeriod
    }
}
