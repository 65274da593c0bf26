/*
 * Holds one deal row's ready-to-show values as a DealListItem whose source is its own state.
 */
package app.sollarel

import app.asset.ImageRequest
import app.deals.ActiveDealState
import app.deals.BaseDealState
import app.deals.DealListItem

/**
 * Only the two trend fields can be null, and state gets a fresh ActiveDealState when omitted.
 */
data class SollaRelVo(
    override val uuid: String,
    val displayedId: String,
    val assetImageRequest: ImageRequest,
    val assetName: String,
    val investments: String,
    val rotationAngleTrend: Float?,
    val colorTrend: Int?,
    val openRate: String,
    val income: String,
    val incomeDealColor: Int,
    val timeToEnd: String,
    val progress: Int,
    val state: ActiveDealState = ActiveDealState()
) : DealListItem {
    // Fixed item type for this kind of deal
    override val type: Int get() = 2
    /**
     * Returns the state property itself as its BaseDealState view.
     */
    override val source: BaseDealState get() = state
}
