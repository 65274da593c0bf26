/*
 * Turns each list emitted by AssetsByToolStore into display items for one account. Each emission
 * is filtered by EnabledAssetFilter for that account, then mapped to sorting items with an empty
 * list as the second argument. Those are sorted by a default ItemSorter and converted to AssetItem
 * through toVipItem.
 */
package app.assets2

import app.asset.list.AssetItem
import app.assets.AssetItemMapper
import app.assets.filter.EnabledAssetFilter
import app.sorting.AssetSortingItemMapper
import app.sorting.ItemSorter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

class AssetsRepository(
    private val assetsUseCase: AssetsByToolStore,
    private val assetsMapper: AssetItemMapper,
    private val assetSortingItemMapper: AssetSortingItemMapper,
    private val cfdAssetFilter: EnabledAssetFilter
) : AssetsBaseUseCase(1) {

    /**
     * One ItemSorter, built with its defaults, is created per repository and reused for every
     * emission.
     */
    private val defaultSortingOptions = ItemSorter()

    override fun fetchAssets(account: String): Flow<List<AssetItem>> {
        return assetsUseCase.toCfdAssetsFlow()
            .map { cfdAssetFilter.filterEnabledAssets(it, account) }
            .map { assetSortingItemMapper.mapCfdAssets(it, emptyList(), account) }
            .map {
                // Sorting happens before the toVipItem conversion, so the returned list keeps the
                // order ItemSorter chose. Each item carries over its sort item's favorite flag and
                // trading start time.
                defaultSortingOptions.sort(it).map { assetSortItem ->
                    assetsMapper.toVipItem(
                        asset = assetSortItem.asset,
                        account = account,
                        isFavorite = assetSortItem.isFavorite,
                        tradingStartTimeString = assetSortItem.tradingStartTimeString
                    )
                }
            }
    }
}
