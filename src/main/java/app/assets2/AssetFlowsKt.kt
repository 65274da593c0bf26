package app.assets2

import app.trading.assets.Asset
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import com.mimenex.trading.data.types.Config

/**
 * Converts the asset store flow to a Flow of only binary option assets.
 */
fun AssetsByToolStore.binAssetsFlow(): Flow<List<BinAsset>> {
    // The property is read once here, but each collect of the returned flow subscribes to it
    // separately; nothing is shared between collectors.
    val assetsFlow = assetsByMisaRexState
    return object : Flow<List<BinAsset>> {
        override suspend fun collect(collector: FlowCollector<List<BinAsset>>) {
            // Every upstream map is forwarded, even when the OPTION entry is unchanged.
            assetsFlow.collect(OptionAssetsFlowCollector(collector))
        }
    }
}

/**
 * Returns the binary (OPTION) assets synchronously.
 */
fun AssetsByToolStore.binAssets(): List<BinAsset> {
    // A null result becomes an empty list; items that are not BinAsset are dropped.
    return getAssetsForTool(Config.MisaRex.OPTION)?.filterIsInstance<BinAsset>() ?: emptyList()
}

/**
 * Converts the asset store flow to a Flow of DRT assets.
 */
fun AssetsByToolStore.drtAssetsFlow(): Flow<List<Asset>> {
    val assetsFlow = assetsByMisaRexState
    return object : Flow<List<Asset>> {
        override suspend fun collect(collector: FlowCollector<List<Asset>>) {
            assetsFlow.collect(DrtAssetsFlowCollector(collector))
        }
    }
}

/**
 * Converts the asset store flow to a Flow of CFD assets.
 */
fun AssetsByToolStore.cfdAssetsFlow(): Flow<List<CfdAsset>> {
    val assetsFlow = assetsByMisaRexState
    return object : Flow<List<CfdAsset>> {
        override suspend fun collect(collector: FlowCollector<List<CfdAsset>>) {
            assetsFlow.collect(CfdAssetsFlowCollector(collector))
        }
    }
}

// The same flows under the names their callers use.

fun AssetsByToolStore.toBinAssetsFlow(): Flow<List<BinAsset>> = binAssetsFlow()

fun AssetsByToolStore.getBinAssets(): List<BinAsset> = binAssets()

fun AssetsByToolStore.toDrtAssetsFlow(): Flow<List<Asset>> = drtAssetsFlow()

fun AssetsByToolStore.toCfdAssetsFlow(): Flow<List<CfdAsset>> = cfdAssetsFlow()
