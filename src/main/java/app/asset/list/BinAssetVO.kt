package app.asset.list

import android.graphics.drawable.Drawable
import app.asset.IconImageRequests

/**
 * Generated equals and hashCode cover every property, statusIcon included, so two items differ
 * whenever they hold distinct Drawable objects that keep reference equality.
 */
data class BinAssetVO(
    override val id: String,
    override val ric: String,
    override val name: String,
    override val iconImageRequest: IconImageRequests.ImageRequest,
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
    override val isFavorite: Boolean,
    override val tradingStartTimeString: String?,
    override val assetIconAlpha: Float,
    override val isAssetLockIconVisible: Boolean,
    override val isPaymentRateForVipVisible: Boolean
) : AssetItem
