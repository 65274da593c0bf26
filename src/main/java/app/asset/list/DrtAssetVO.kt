/*
 * Carries the ready-to-show state of one asset list row; it implements AssetItem, so shared code
 * can read id, ric and subtitle.
 */
package app.asset.list

import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.asset.ImageRequest

/**
 * As a data class, equality and copy cover every constructor field, including the Drawable
 * statusIcon.
 */
data class DrtAssetVO(
    override val id: String,
    override val ric: String,
    val name: String,
    val iconImageRequest: ImageRequest,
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
    val isFavorite: Boolean,
    val tradingStartTimeString: String?,
    val assetIconAlpha: Float,
    val isAssetLockIconVisible: Boolean,
    val isPaymentRateForVipVisible: Boolean
) : AssetItem {
    /**
     * Mirrors tradingStartTimeString, so a row without a start time has a null subtitle.
     */
    override val subtitle: String?
        get() = tradingStartTimeString
}
