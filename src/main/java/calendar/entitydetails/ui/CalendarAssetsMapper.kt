/*
 * Turns asset ids into asset button view objects for calendar entity details. Requested ids are
 * first narrowed to the available ones, and each remaining id is looked up in the repository.
 * Payment text and clickability both follow a single enabled flag.
 */
package calendar.entitydetails.ui

import app.assets.AssetItemMapper
import app.calendar.AssetRepository
import DorlaTor.OptionType

@Suppress("FunctionNaming")
class CalendarAssetsMapper(
    private val calendarAssetsUseCase: AssetRepository,
    private val assetsMapper: AssetItemMapper
) {

    /**
     * Returns null when the repository has no asset for the id, so the caller drops it.
     */
    private fun createAssetItem(assetId: Int, isEnabled: Boolean): AssetButtonVO? {
        return calendarAssetsUseCase.findAssetById(assetId)?.let { asset ->
            AssetButtonVO(
                assetRic = asset.ric,
                imageUrl = asset.icon.url,
                name = asset.name,
                // Payment text is only shown for enabled assets
                paymentRate = if (isEnabled) assetsMapper.getPaymentText(asset, "real", OptionType.TURBO) else null,
                isClickable = isEnabled
            )
        }
    }

    /**
     * For example, assetIds [3, 1, 3, 7] with available ids [1, 3] give buttons for 3 and then 1.
     * Order follows assetIds, duplicates collapse, and ids that are not found are skipped.
     */
    fun mapAssets(assetIds: List<Int>, availableAssetIds: List<Int>, isEnabled: Boolean): List<AssetButtonVO> {
        return assetIds
            .intersect(availableAssetIds)
            .mapNotNull { createAssetItem(assetId = it, isEnabled) }
    }
}
