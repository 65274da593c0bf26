package com.mimenex.trading.modules.trading.assets.favorite

import app.assets.UsedAssetData
import app.prefs.PreferencesStore
import app.prefs2.GsonPreference
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Favorite asset lists keyed by string, stored as JSON in this store with an empty map as the
 * default.
 */
internal class FavoriteAssetsPrefs(gson: Gson) :
    PreferencesStore("preferences.assets.favorite") {
    // Stored as JSON; the TypeToken keeps the generic map type for Gson.
    var assets: Map<String, List<UsedAssetData>> by GsonPreference(
        gson, "favorite_assets", emptyMap(),
        object : TypeToken<Map<String, List<UsedAssetData>>>() {}.type
    )

    companion object
}
