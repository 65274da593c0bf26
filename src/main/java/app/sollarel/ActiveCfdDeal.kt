/*
 * Holds one open CFD deal as string and number fields and exposes it to the deals list through
 * DealEntry, reporting its OpenDealState as the source and a fixed type code.
 */
package app.sollarel

import app.asset.ImageRequest
import app.deals.BaseDealState
import app.deals.DealEntry
import app.deals.OpenDealState

data class ActiveCfdDeal(
    override val uuid: String, // deal id
    val assetImageRequest: ImageRequest,
    val assetName: String,
    val investment: String,
    val rotationAngleTrend: Float,
    val colorTrend: Int,
    val openRate: String,
    val income: String,
    val incomeDealColor: Int,
    val isCloseEnabled: Boolean,
    val state: OpenDealState = OpenDealState()
) : DealEntry {
    /**
     * Returns the deal's OpenDealState, which is a fresh default instance when the caller passes
     * none.
     */
    override val source: BaseDealState
        get() = state

    /**
     * Type code 3 marks deal rows, apart from headers (0) and the totals row (1).
     */
    override val type: Int
        get() = 3

    override fun toString(): String {
        return "ActiveCfdDealVo(uuid=$uuid, assetImageRequest=$assetImageRequest, assetName=$assetName, " +
            "investment=$investment, rotationAngleTrend=$rotationAngleTrend, colorTrend=$colorTrend, " +
            "openRate=$openRate, income=$income, incomeDealColor=$incomeDealColor, " +
            "isCloseEnabled=$isCloseEnabled, state=$state)"
    }
}
