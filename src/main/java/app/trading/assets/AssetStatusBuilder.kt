/*
 * Turns raw asset data into one BinAsset per status, keyed by status name and grouped by asset
 * RIC; each updateAssetStatuses call replaces the whole stored list, which callers read back
 * through assetStatuses.
 */
package app.trading.assets

import app.api2.EndpointProvider
import app.core2.ServerTimeProvider
import com.mimenex.trading.data.types.asset.AssetData
import com.mimenex.trading.data.types.status.Status

class AssetStatusBuilder(
    private val serverTimeProvider: ServerTimeProvider,
    private val apiProvider: EndpointProvider
) {

    var assetStatuses = emptyList<AssetByStatuses>()
        private set

    private fun buildAssetByStatuses(asset: AssetData, statuses: List<Status>): AssetByStatuses {
        // Read once per asset, so every status variant of that asset gets the same server time.
        val serverTime = serverTimeProvider.getServerTimeMs()
        return AssetByStatuses(
            asset.ric,
            statuses.associate {
                it.name to asset.toFttAsset(apiProvider.host, it, serverTime)
            }
        )
    }

    fun updateAssetStatuses(assets: List<AssetData>, statuses: List<Status>) {
        assetStatuses = assets.map { buildAssetByStatuses(it, statuses) }
    }

    data class AssetByStatuses(
        val ric: String,
        val assetByStatuses: Map<String, BinAsset>
    )
}
typealias AssetsByStatusesRepository = AssetStatusBuilder
