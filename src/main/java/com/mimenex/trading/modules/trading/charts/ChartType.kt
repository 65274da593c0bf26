/*
 * Chart types, each paired with a string key and found again by that key.
 */
package com.mimenex.trading.modules.trading.charts

enum class ChartType(
    val key: String
) {
    MOUNTAIN("mountain"),
    LINE("lines"),
    CANDLE_STICK("candles"),
    BAR("bars"),
    HEIKIN_ASHI("heikin_ashi");

    companion object {
        fun fromKey(key: String): ChartType {
            // Keys must match exactly, and an unknown key throws NoSuchElementException.
            return entries.first { it.key == key }
        }
    }
}
