/*
 * Builds a reduced asset list for one account from three sources: user status, the asset catalog
 * and the account's favorite symbols. There is no option type input. Each emission filters the
 * assets, marks favorites, sorts them with a sorter kept for the provider's lifetime and maps them
 * to items.
 */
package app.assets2

import app.asset.list.AssetItem
import app.assets.AssetItemMapper
import app.assets.filter.DrtAssetFilter
import app.sorting.AssetSortingItemMapper
import app.sorting.AssetSorter
import app.status.StatusUseCase
import app.status.TradingAccessGate
import favorite.assets.store.FavoriteAssetStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class AssetListProviderLite(
    private val statusUseCase: StatusUseCase,
    private val assetsUseCase: AssetsByToolStore,
    private val favoriteAssetsRepository: FavoriteAssetStore,
    private val assetsMapper: AssetItemMapper,
    private val assetSortingItemMapper: AssetSortingItemMapper,
    private val drtAssetFilter: DrtAssetFilter,
    private val statusesAvailabilityUseCase: TradingAccessGate,
) : AssetsBaseUseCase(3) {

    private val sortingState = AssetSorter()

    override fun fetchAssets(account: String): Flow<List<AssetItem>> {
        // Repeated equal statuses are dropped by distinctUntilChanged, so they do not recompute
        // the list. A new emission from either of the other two flows still does.
        return combine(
            statusUseCase.userStatusFlow.distinctUntilChanged(),
            assetsUseCase.toDrtAssetsFlow(),
            favoriteAssetsRepository.observeSymbols(account)
        ) { status, assets, favorites ->
            val filteredAssets = drtAssetFilter.filterAssets(assets, account, status)
            val mapped = assetSortingItemMapper.mapDrtAssets(filteredAssets, favorites, account)
            // The trading-allowed flag is read for every item on each emission. Because it is not
            // a source flow, a change in it only shows up once another source emits.
            sortingState.sort(mapped).map {
                assetsMapper.toDrtItem(
                    it.asset,
                    status,
                    account,
                    it.isFavorite,
                    it.tradingStartTimeString,
                    statusesAvailabilityUseCase.isTradingAllowed(),
                )
            }
        }
    }
}
