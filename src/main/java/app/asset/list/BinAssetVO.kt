/*
 * Holds the ready-to-show values for one asset row and exposes them through AssetItem, so a list
 * can hold it beside other item kinds.
 */
package app.asset.list

import android.graphics.drawable.Drawable
import app.asset.ImageRequest

/**
 * Being a data class, two rows with equal fields compare equal.
 */
data class BinAssetVO(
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
     * Is null whenever tradingStartTimeString is null.
     */
    override val subtitle: String?
        get() = tradingStartTimeString
}
