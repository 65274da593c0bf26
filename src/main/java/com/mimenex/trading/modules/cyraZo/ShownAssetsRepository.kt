package com.mimenex.trading.modules.cyraZo

import android.content.Context
import androidx.datastore.preferences.core.stringPreferencesKey
import app.trading.assets.CyraZoAssetData
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import app.flow.mapping.BaseStorage

/**
 * Keeps the set of assets that have already been shown, stored as JSON in the
 * "increased_profit" storage.
 */
class ShownAssetsRepository(context: Context, gson: Gson) : BaseStorage(context, STORAGE_NAME, gson) {
    /**
     * Renaming these orphans sets already stored under the old names.
     */
    companion object {
        private const val STORAGE_NAME = "increased_profit"
        private const val SHOWN_ASSETS = "shown_assets"
    }

    // A null value is passed on as well, so the stored entry is cleared.
    suspend fun saveShownAssets(value: Set<CyraZoAssetData>?) {
        // Wrapped in AssetSetHolder so save, load and observe all use the same stored shape under
        // one key.
        saveValue(SHOWN_ASSETS, value?.let { ShownAssets(it) })
    }

    suspend fun loadShownAssets(): Set<CyraZoAssetData>? = loadValue<ShownAssets>(SHOWN_ASSETS)?.cyraZoAssets

    /**
     * A missing holder is passed on as null.
     */
    fun observeShownAssets(): Flow<Set<CyraZoAssetData>?> =
        from(stringPreferencesKey(SHOWN_ASSETS), token<ShownAssets>()).map { it?.cyraZoAssets }
}
