/*
 * Builds the live asset list for one account by combining user status, the asset catalog, the
 * selected option type and the account's favorite symbols. Each combined emission filters the
 * assets for availability, attaches favorite flags, sorts them and maps them to list items. No
 * list comes out until all four sources have emitted at least once.
 */
package app.assets2

import app.asset.list.AssetItem
import app.assets.AssetItemMapper
import app.assets.filter.AvailableAssetFilter
import expirations.ExpirationsManager
import app.sorting.AssetSortingItemMapper
import app.sorting.DatedItemSorter
import app.status.StatusUseCase
import app.status.TradingAccessGate
import favorite.assets.store.FavoriteAssetStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class AssetListProvider(
    private val statusUseCase: StatusUseCase,
    private val assetsUseCase: AssetsByToolStore,
    private val favoriteAssetsRepository: FavoriteAssetStore,
    private val assetsMapper: AssetItemMapper,
    private val assetSortingItemMapper: AssetSortingItemMapper,
    private val blitzAssetFilter: AvailableAssetFilter,
    private val expirationsManager: ExpirationsManager,
    private val statusesAvailabilityUseCase: TradingAccessGate,
) : AssetsBaseUseCase(2) {

    /**
     * This sorter is kept as a field, so the same instance is reused for every recomputation of
     * the flow rather than recreated each time.
     */
    private val sortingState = DatedItemSorter()

    override fun fetchAssets(account: String): Flow<List<AssetItem>> {
        return combine(
            statusUseCase.userStatusFlow.distinctUntilChanged(),
            assetsUseCase.toBinAssetsFlow(),
            expirationsManager.optionTypeFlow,
            favoriteAssetsRepository.observeSymbols(account)
        ) { status, assets, option, favorites ->
            val filteredAssets = blitzAssetFilter.filterAvailableAssets(assets, account, status)
            val mapped = assetSortingItemMapper.mapBinAssets(filteredAssets, favorites, account)
            // isTradingAllowed() is not one of the combined flows. It is read once per item at
            // mapping time, so a change in it alone does not produce a new list.
            sortingState.sort(mapped).map {
                assetsMapper.toBinItem(
                    it.asset,
                    it.vipAsset,
                    option,
                    status,
                    account,
                    it.isFavorite,
                    it.tradingStartTimeString,
                    statusesAvailabilityUseCase.isTradingAllowed()
                )
            }
        }
    }
}
