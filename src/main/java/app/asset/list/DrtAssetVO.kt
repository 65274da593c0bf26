package app.asset.list

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.asset.IconImageRequests

/**
 * Generated equality covers every property, and statusIcon compares by Drawable reference, so
 * items built with a fresh Drawable compare unequal. Color and background fields hold resource
 * ids, not resolved colors.
 */
data class DrtAssetVO(
    override val id: String,
    override val ric: String,
    override val name: String,
    override val iconImageRequest: IconImageRequests.ImageRequest,
    val paymentRate: String,
    val paymentRateForVip: String,
    @ColorRes val paymentRateBackgroundColorRes: Int,
    @ColorRes val paymentRateTextColorRes: Int,
    @DrawableRes val backgroundRes: Int,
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
