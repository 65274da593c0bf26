/*
 * Finds a deal by UUID by asking the coordinator for each trading type's deals in enum order,
 * skipping CFD. The first matching deal is passed to the mapper as a BinDeal to build its detail
 * object.
 */
package app.dealdetail

import app.deals.DealsCoordinator
import com.mimenex.trading.data.types.deal.BinDeal
import com.mimenex.trading.data.types.deal.TradingType
import java.util.NoSuchElementException

class DealDetailFinder(
    private val dealsRepository: DealsCoordinator,
    private val dealDetailMapper: DealDetailMapper,
) {
    fun findDealDetail(uuid: String): DealDetailVO {
        val tradingTypes = TradingType.entries
            .filter { it != TradingType.CFD }

        // Searches type by type and stops at the first deal with a matching UUID
        for (type in tradingTypes) {
            val deal = dealsRepository.getDeals(type).firstOrNull { it.uuid == uuid }
            if (deal != null) {
                return dealDetailMapper.toDetailVO(deal as BinDeal)
            }
        }

        // Reached only when no non-CFD deal list holds the UUID, so callers must handle this
        // exception.
        throw NoSuchElementException("Deal with UUID $uuid not found")
    }
}
