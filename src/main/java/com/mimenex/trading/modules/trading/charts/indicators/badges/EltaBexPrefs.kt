/*
 * Persists a String-to-Boolean map of indicator badge visibility in a PreferencesStore, serialized
 * with the supplied Gson, and gives EltaBexMigration as the store's migration.
 */
package com.mimenex.trading.modules.trading.charts.indicators.badges

import eltabex.EltaBexMigration
import com.google.gson.Gson
import app.prefs.Migration
import app.prefs.PreferencesStore

class EltaBexPrefs(gson: Gson) : PreferencesStore("preferences.indicators.badges") {

    // Stored as JSON, empty map when nothing was saved yet
    var eltaBexVisibility: Map<String, Boolean> by jsonMapProperty<String, Boolean>(
        gson,
        "indicator_badges_visibility",
    )

    /**
     * Builds a new migration instance on every call.
     */
    override fun createMigration(): Migration {
        return EltaBexMigration()
    }

    companion object
}
