/*
 * Holds the display-ready state of one CFD asset row, which has no payment rate or status fields.
 */
package app.asset.list

import app.asset.ImageRequest

data class CfdAssetVO(
    override val id: String,
    override val ric: String,
    val name: String,
    val iconImageRequest: ImageRequest,
    val backgroundRes: Int,
    val itemsAlpha: Float,
    val isClickable: Boolean,
    val isFavorite: Boolean,
    val tradingStartTimeString: String?,
    val assetIconAlpha: Float,
    val isAssetLockIconVisible: Boolean,
    val isPaymentRateForVipVisible: Boolean
) :
    AssetItem {

    /**
     * Null when no trading start time is set.
     */
    override val subtitle: String?
        get() = tradingStartTimeString
}
