/*
 * Builds the header value, a name plus an icon image request, for either a deal or an asset. A
 * deal's icon is looked up by its ric through the selector, while an asset carries its own icon.
 */
package app.assets.header

import app.assets.AssetItemMapper
import app.auth.popup.AssetSelector
import app.trading.assets.Asset
import com.mimenex.trading.data.types.deal.BinDeal

class AssetHeaderMapper constructor(
    private val assetsMapper: AssetItemMapper,
    private val tabManager: AssetSelector
) {
    fun createHeaderForDeal(deal: BinDeal): AssetHeaderVO {
        // The lookup can return null, and then a null url is passed on to loadIcon.
        val icon = tabManager.getIconForRic(deal.assetRic)
        return AssetHeaderVO(deal.assetName, assetsMapper.loadIcon(icon?.url))
    }

    fun createHeaderForAsset(asset: Asset): AssetHeaderVO {
        val icon = asset.icon
        return AssetHeaderVO(asset.name, assetsMapper.loadIcon(icon.url))
    }
}
