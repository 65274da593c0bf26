/*
 * Persists a list of AssetTab in the "preferences.assets.tabs" store, converting it to and from
 * JSON with the injected Gson and the TypeToken's generic list type.
 */
package com.mimenex.trading.modules.lanterel.elleLor

import app.prefs.PreferencesStore
import app.prefs2.GsonPreference
import app.trading.asset.AssetTab
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class ElleLorPrefs(gson: Gson) : PreferencesStore("preferences.assets.tabs") {

    // Stored as a JSON list under "asset_tabs", empty by default.
    var elleLor: List<AssetTab> by GsonPreference(
        gson,
        "asset_tabs",
        emptyList(),
        object : TypeToken<List<AssetTab>>() {}.type,
    )

    companion object
}
