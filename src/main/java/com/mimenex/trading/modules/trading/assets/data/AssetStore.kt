/*
 * Persists a list of asset entries as one value under the "assets" string key of a storage named
 * "assets", and streams it back. saveAssets wraps the list in the private Assets holder before
 * writing. observeAssets reads the same key as Assets through ConvertingFlow, and AssetsFlow
 * unwraps it, so both methods must keep the same key and holder type.
 */
package com.mimenex.trading.modules.trading.assets.data

import com.google.gson.annotations.SerializedName

import android.content.Context
import app.flow.mapping.BaseStorage
import app.flow.mapping.ConvertingFlow
import app.flow.mapping.CashierCouponsRepository
import preferences.PreferencesEditor
import preferences.ProfileRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.mimenex.trading.data.types.asset.AssetData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AssetStore(context: Context, gson: Gson) : BaseStorage(context, "assets", gson) {
    suspend fun saveAssets(assets: List<AssetData?>) {
        // Wrapping gives the stored value a field named "assets", which is the shape observeAssets
        // reads back.
        val value = Assets(assets)
        val key = ProfileRepository.stringKey("assets")

        PreferencesEditor.edit(
            BaseStorage.dataStoreOf(this),
            CashierCouponsRepository(key, this, value),
        )
    }

    fun observeAssets(): Flow<List<AssetData?>?> {
        val key = ProfileRepository.stringKey("assets")
        // This must name Assets, the type saveAssets writes, rather than the list type.
        val type = TypeToken.get(Assets::class.java).type
        val converting = ConvertingFlow<Assets?>(
            source = BaseStorage.dataStoreOf(this).data,
            key = key,
            storage = this,
            type = type,
        )

        return AssetsFlow(converting)
    }

    private data class Assets(
        @SerializedName("assets")
        val assets: List<AssetData?>,
    )

    // Unwraps each stored Assets value into its list, or null when nothing is stored.
    private class AssetsFlow(
        private val source: Flow<Assets?>,
    ) : Flow<List<AssetData?>?> {
        override suspend fun collect(collector: FlowCollector<List<AssetData?>?>) {
            source.collect(
                AssetsCollector(
                    collector = collector,
                ),
            )
        }

        class AssetsCollector(
            private val collector: FlowCollector<List<AssetData?>?>,
        ) : FlowCollector<Assets?> {
            override suspend fun emit(value: Assets?) {
                // A null Assets passes through as a null list, not as an empty one.
                collector.emit(value?.assets)
            }
        }
    }

    companion object
}
