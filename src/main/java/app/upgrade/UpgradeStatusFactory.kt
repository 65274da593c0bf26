/*
 * Builds an UpgradeStatusVO for an asset. For a BinAsset, it derives an icon and an upgrade
 * message from the asset's status. For any other asset, the message and icon are null.
 */
package app.upgrade

import android.content.Context
import android.graphics.drawable.Drawable
import app.status.StatusIconMapper
import app.status.StatusResources
import app.trading.assets.Asset
import app.trading.assets.BinAsset
import com.mimenex.trading.R

class UpgradeStatusFactory(private val context: Context, private val statusMapper: StatusResources) {

    /**
     * The icon lookup gets the lowercased status name, while resolveMessage passes the name to the
     * label lookup unchanged.
     */
    private fun resolveIcon(asset: Asset): Drawable? {
        return when (asset) {
            is BinAsset -> StatusIconMapper.getStatusDrawable(
                context,
                asset.status.name.lowercase()
            )

            else -> null
        }
    }

    private fun resolveMessage(asset: Asset): String? {
        return when (asset) {
            is BinAsset -> context.getString(
                R.string.you_will_get_access_after_you_upgrade,
                statusMapper.getStatusLabel(asset.status.name)
            )

            else -> null
        }
    }

    /**
     * isNeedUpgrade is passed through as given and is not derived from the asset.
     */
    fun createStatusVO(asset: Asset, isNeedUpgradeStatus: Boolean): UpgradeStatusVO {
        return UpgradeStatusVO(
            isNeedUpgrade = isNeedUpgradeStatus,
            message = resolveMessage(asset),
            icon = resolveIcon(asset)
        )
    }
}
