/*
 * Holds ready-to-show values for one history deal and exposes them as a DealItem, with its id as
 * the identity and a fixed view type.
 */
package app.sollarel

import androidx.annotation.ColorInt
import app.asset.ImageRequest
import app.deals.DealItem

/**
 * The amounts, dates and rate are already strings; the trend angle and trend color are nullable,
 * while the income color is required.
 */
data class HistoryDealVo(
    val id: String,
    val dealRemark: String,
    val assetImageRequest : ImageRequest,
    val assetName : String,
    val investment : String,
    val income : String,
    @ColorInt val incomeDealColor : Int,
    val dealEntryDate: String,
    val dealExitDate : String,
    val rotationAngleTrend: Float?,
    val dealRate: String,
    val trendDealColor: Int?,
    val isClickable: Boolean,
): DealItem {
    /**
     * Returns id unchanged, so two rows with the same id share one identity.
     */
    override val uuid: String
        get() = id

    // View type of a history deal row
    override val type: Int
        get() = 5
}
