/*
 * Holds the display-ready values for one active tournament deal row, already formatted as strings,
 * colors, an angle and a progress value, and exposes itself as a DealSource whose source is the
 * wrapped deal state.
 */
package app.sollarel

import app.asset.ImageRequest
import app.deals.BaseDealState
import app.deals.DealSource
import app.deals.DealStateWrapper

data class ActiveTournamentDealVo(
    override val uuid: String,
    val displayedId: String,

    /** asset */
    val assetImageRequest: ImageRequest,
    val assetName: String,

    val investments: String,
    val rotationAngleTrend: Float,
    val colorTrend: Int,
    val openRate: String,
    val income: String,
    val incomeDealColor: Int,

    val timeToEnd: String,
    val progress: Int,

    val closeDealIncome: String,
    val isClosingDeal: Boolean,
    val itemState: BaseDealState = DealStateWrapper(),
) : DealSource
{
    // Returns the itemState given at construction, so a row built without one reports a fresh
    // DealStateWrapper.
    override val source: BaseDealState get() = itemState

    // view type id of an active tournament deal item
    override val type: Int
        get() = 6
}
