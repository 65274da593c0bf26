/*
 * Turns the live asset list into the display list for one account. It combines four flows: user
 * status, tradable assets, option type and the account's favourite symbols. Each emission filters
 * the assets the account may trade, marks favourites, sorts them and maps each into an item.
 */
package app.assets2

import app.trading.assets.BinAsset
import app.asset.list.AssetItem
import app.assets.AssetItemMapper
import app.assets.filter.TradableAssetFilter
import expirations.ExpirationsManager
import DorlaTor.OptionType
import app.sorting.AssetSortingItemMapper
import app.sorting.SelectionSorter
import app.status.StatusUseCase
import app.status.TradingAccessGate
import com.mimenex.trading.data.types.status.UserStatus
import favorite.assets.store.FavoriteAssetStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged

class AssetsInteractor(
    private val statusUseCase: StatusUseCase,
    private val assetsUseCase: AssetsByToolStore,
    private val favoriteAssetsRepository: FavoriteAssetStore,
    private val assetsMapper: AssetItemMapper,
    private val assetSortingItemMapper: AssetSortingItemMapper,
    private val binAssetFilter: TradableAssetFilter,
    private val expirationsManager: ExpirationsManager,
    private val statusesAvailabilityUseCase: TradingAccessGate,
) : AssetsBaseUseCase(0) {

    /**
     * One sorter instance is shared by every flow that fetchAssets returns, so all of them sort
     * with the same object.
     */
    private val assetSortState = SelectionSorter()

    /**
     * combine emits nothing until all four sources have emitted once; after that, any change
     * rebuilds the whole list. Status is deduplicated, so a repeated equal status does not trigger
     * a rebuild.
     */
    override fun fetchAssets(account: String): Flow<List<AssetItem>> = combine(
        statusUseCase.userStatusFlow.distinctUntilChanged(),
        assetsUseCase.toBinAssetsFlow(),
        expirationsManager.getOptionTypeFlow(),
        favoriteAssetsRepository.observeSymbols(account)
    ) { status: UserStatus, binAssets: List<BinAsset>, optionType: OptionType, symbols: List<String> ->
        val availableAssets = binAssetFilter.filterAvailableAssets(binAssets, account, status)
        // Only assets that passed the filter become sorting items, each flagged as a favourite
        // when its symbol appears in symbols.
        val sortingItems = assetSortingItemMapper.mapBinAssets(binAssets = availableAssets, favoriteRics = symbols, account = account)
        // isTradingAllowed() is read per item, outside the combined flows, so a change in
        // it alone never emits a new list.
        assetSortState.sort(sortingItems).map { item ->
            assetsMapper.toBinItemWithOption(
                asset = item.asset,
                vipAsset = item.vipAsset,
                optionType = optionType,
                userStatus = status,
                account = account,
                isFavorite = item.isFavorite,
                tradingStartTimeString = item.tradingStartTimeString,
                isPaymentRateForVipVisible = statusesAvailabilityUseCase.isTradingAllowed(),
            )
        }
    }
}
