package com.mimenex.trading.modules.trading.charts.chartType.badges

import app.prefs.PreferencesStore
import app.prefs2.GsonPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.modules.trading.charts.ChartType

/**
 * Stores which chart type badges are visible or hidden.
 */
class ChartTypeBadgesPrefs(gson: Gson) : PreferencesStore("preferences.chart_type.badges") {
    /**
     * A mapping of the chart type keys and a boolean on if it is visible or not
     */
    var chartTypeBadgesVisibility: Map<String, Boolean> by GsonPreference<Map<String, Boolean>>(
        gson = gson,
        key = "chart_type_badges_visibility",
        defaultValue = defaultVisibility,
        type = object : TypeToken<Map<String, Boolean>>() {}.type!!
    )

    companion object {
        // Used only when nothing is stored yet; only the Heikin Ashi badge starts visible, and
        // other chart types have no entry.
        private val defaultVisibility = mapOf(
            ChartType.HEIKIN_ASHI.key to true
        )
    }
}
