/*
 * Persists indicator configurations keyed by Int as a JSON map in a PreferencesStore, serialized
 * with the supplied Gson, and gives PrefsUpgrader as the store's migration.
 */
package com.mimenex.trading.modules.trading.charts.indicators.config

import com.google.gson.Gson
import app.indicator.config.IndicatorConfig
import app.indicator.config.PrefsUpgrader
import app.prefs.Migration
import app.prefs.PreferencesStore

class IndicatorConfigsPrefs(gson: Gson) : PreferencesStore("preferences.indicators") {

    // Stored as JSON, empty map when nothing was saved yet
    var indicatorConfigs: Map<Int, IndicatorConfig> by jsonMapProperty<Int, IndicatorConfig>(
        gson,
        "indicators_config",
    )

    /**
     * A new PrefsUpgrader is built on each call.
     */
    override fun createMigration(): Migration {
        return PrefsUpgrader()
    }

    companion object
}
