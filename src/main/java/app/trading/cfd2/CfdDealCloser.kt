/*
 * Closes an open CFD deal by its uuid. It looks the uuid up among the CFD deals held by the deals
 * controller, then sends a close request with that uuid over the deals socket.
 */
package app.trading.cfd2

import deals.DealsController
import app.deals2.DealsSocketInteractor
import com.mimenex.trading.data.types.deal.CfdDeal
import com.mimenex.trading.data.types.deal.Deal
import com.mimenex.trading.data.types.deal.TradingType
import com.mimenex.trading.data.websockets.phoenix.request.CloseCfdDealPhoenixRequest

class CfdDealCloser(
    private val dealsManager: DealsController,
    private val dealsSocketInteractor: DealsSocketInteractor
) {

    private fun buildCloseRequest(deal: Deal): CloseCfdDealPhoenixRequest {
        return CloseCfdDealPhoenixRequest(deal.uuid)
    }

    /**
     * Searches only the list returned for TradingType.CFD with the "nonric" argument, and returns
     * null when no uuid matches.
     */
    private fun findCfdDealByUuid(uuid: String): CfdDeal? {
        return dealsManager.getDeals<Deal>(TradingType.CFD, "nonric")
            .find { (it as CfdDeal).uuid == uuid } as CfdDeal?
    }

    /**
     * When the uuid is unknown, nothing is sent and no error is raised.
     */
    fun closeDeal(uuid: String) {
        findCfdDealByUuid(uuid)?.let { deal ->
            dealsSocketInteractor.closeCfdDeal(buildCloseRequest(deal))
        }
    }

}
