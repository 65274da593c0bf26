/*
 * Holds the display-ready state of one blitz asset row: its payment rates with colour resources,
 * status icon and name, alpha values and visibility flags.
 */
package app.asset.list

import android.graphics.drawable.Drawable
import app.asset.ImageRequest

data class BlitzAssetVO(
    override val id: String,
    override val ric: String,
    val name: String,
    val iconImageRequest: ImageRequest,
    val paymentRate: String,
    val paymentRateForVip: String,
    val paymentRateBackgroundColorRes: Int,
    val paymentRateTextColorRes: Int,
    val backgroundRes: Int,
    val needShowStatusIcon: Boolean,
    val statusIcon: Drawable,
    val statusName: String,
    val itemsAlpha: Float,
    val isClickable: Boolean,
    val isFavorite: Boolean,
    val tradingStartTimeString: String?,
    val assetIconAlpha: Float,
    val isAssetLockIconVisible: Boolean,
    val isPaymentRateForVipVisible: Boolean
) : AssetItem {

    /**
     * The subtitle is the trading start time, so it is null when no start time is set, and
     * GroupHeaderFactory then emits no header.
     */
    override val subtitle: String?
        get() = tradingStartTimeString
}
