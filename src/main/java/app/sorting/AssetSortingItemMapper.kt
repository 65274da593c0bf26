/*
 * Turns binary, DRT and CFD asset lists into sorting items that carry availability, favorite
 * status and the trading start time from nextOpenDateTime. A readable unavailable message is built
 * only when that time is non-null. An asset is available only if both eligibility checks pass.
 * Binary mapping also looks up each asset's vip variant in the status data and drops assets that
 * have none.
 */
package app.sorting

import app.assets.MarketClosedMessage
import app.assets2.AssetEligibilityChecker
import app.money.MarketSchedule
import app.trading.assets.Asset
import app.trading.assets.AssetStatusBuilder
import app.trading.assets.BinAsset
import app.trading.assets.CfdAsset
import app.trading.assets.DrtAsset
import app.trading.assets.findAssetByRic
import com.mimenex.trading.data.types.status.Status

class AssetSortingItemMapper(
    private val assetScheduleHelper: MarketSchedule,
    private val assetsEnabledUseCase: AssetEligibilityChecker,
    private val assetsByStatusesRepository: AssetStatusBuilder,
    private val tradingStartTimeMapper: MarketClosedMessage,
) {
    /**
     * Needs both checks to pass; because of the short-circuit, the asset-level check is skipped
     * when the account-type check fails.
     */
    private fun isAssetEnabled(asset: Asset, account: String): Boolean =
        assetsEnabledUseCase.isEligibleForAccountType(asset, account) &&
                assetsEnabledUseCase.isEligibleForAsset(asset)

    fun mapBinAssets(
        binAssets: List<BinAsset>,
        favoriteRics: List<String>,
        account: String
    ): List<BinAssetSortingItem> {
        // Read once before the loop, so every binary asset in this call is matched against the
        // same status collection.
        val assetStatuses = assetsByStatusesRepository.assetStatuses
        // Binary assets without a VIP variant are left out
        return binAssets.mapNotNull { binAsset ->
            val vipAsset = assetStatuses.findAssetByRic(binAsset.ric)?.assetByStatuses?.get(Status.Name.vip)
            // Null here covers three cases: no status entry for the RIC, no status map, or no vip
            // key in it.
            if (vipAsset != null) {
                val tradingStartTime = assetScheduleHelper.nextOpenDateTime(binAsset.schedule)
                // isFavorite is a linear search of favoriteRics by RIC, and the vip variant found
                // above is kept on the item.
                BinAssetSortingItem(
                    asset = binAsset,
                    isAvailable = isAssetEnabled(binAsset, account),
                    isFavorite = favoriteRics.contains(binAsset.ric),
                    tradingStartTime = tradingStartTime,
                    tradingStartTimeString = tradingStartTime?.let { tradingStartTimeMapper.getUnavailableMessage(it) },
                    account = account,
                    vipAsset = vipAsset
                )
            } else {
                null
            }
        }
    }

    /**
     * Unlike binary mapping, nothing is dropped, so the output has the same size and order as the
     * input.
     */
    fun mapDrtAssets(
        drtAssets: List<DrtAsset>,
        favoriteRics: List<String>,
        account: String
    ): List<DrtAssetSortingItem> =
        drtAssets.map { drtAsset ->
            val tradingStartTime = assetScheduleHelper.nextOpenDateTime(drtAsset.schedule)
            DrtAssetSortingItem(
                asset = drtAsset,
                isAvailable = isAssetEnabled(drtAsset, account),
                isFavorite = favoriteRics.contains(drtAsset.ric),
                tradingStartTime = tradingStartTime,
                tradingStartTimeString = tradingStartTime?.let { tradingStartTimeMapper.getUnavailableMessage(it) }
            )
        }

    /**
     * Same steps as the DRT mapping, one item per CFD asset.
     */
    fun mapCfdAssets(
        cfdAssets: List<CfdAsset>,
        favoriteRics: List<String>,
        account: String
    ): List<CfdAssetSortingItem> =
        cfdAssets.map { cfdAsset ->
            val tradingStartTime = assetScheduleHelper.nextOpenDateTime(cfdAsset.schedule)
            CfdAssetSortingItem(
                asset = cfdAsset,
                isAvailable = isAssetEnabled(cfdAsset, account),
                isFavorite = favoriteRics.contains(cfdAsset.ric),
                tradingStartTime = tradingStartTime,
                tradingStartTimeString = tradingStartTime?.let { tradingStartTimeMapper.getUnavailableMessage(it) }
            )
        }
}
