/*
 * Holds each account's favorite assets in memory, loaded from preferences. Every add or remove
 * edits that map, writes it back to preferences, then emits a snapshot on a replayed shared flow,
 * which observeSymbols maps to one account's asset rics.
 */
package favorite.assets.store

import app.assets.UsedAssetData
import com.mimenex.trading.modules.trading.assets.favorite.FavoriteAssetsPrefs
import solbeVia.replayedSharedFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.map

class FavoriteAssetStore internal constructor(
    private val prefs: FavoriteAssetsPrefs,
) {

    private val assetsByAccount: MutableMap<String, MutableList<UsedAssetData>> = prefs.assets
        .mapValuesTo(mutableMapOf()) { it.value.toMutableList() }

    private val assetsState: MutableSharedFlow<Map<String, List<UsedAssetData>>> =
        replayedSharedFlow()
    private val assetsFlow: Flow<Map<String, List<UsedAssetData>>> = assetsState

    init {
        // Emits the loaded lists before any add or remove happens.
        publish(assetsByAccount)
    }

    fun observeSymbols(account: String): Flow<List<String>> {
        // An account with no entry yields an empty list.
        return assetsFlow.map { assetsByAccount ->
            assetsByAccount[account]?.map { it.assetRic }.orEmpty()
        }
    }

    fun addAsset(account: String, assetData: UsedAssetData) {
        assetsByAccount.getOrPut(account, { mutableListOf() }).apply {
            // Equal entries are skipped, but preferences are still written and a snapshot is still
            // emitted.
            if (!contains(assetData)) {
                add(assetData)
            }
        }
        prefs.assets = assetsByAccount
        publish(assetsByAccount)
    }

    fun removeAsset(account: String, assetData: UsedAssetData) {
        // An unknown account leaves the map unchanged, yet it is still persisted and published.
        assetsByAccount[account]?.remove(assetData)
        prefs.assets = assetsByAccount
        publish(assetsByAccount)
    }

    private fun publish(assets: Map<String, List<UsedAssetData>>) {
        // Copies each list so that later edits to the live lists never change a snapshot already
        // emitted.
        assetsState.tryEmit(assets.mapValues { it.value.toList() })
    }

}
