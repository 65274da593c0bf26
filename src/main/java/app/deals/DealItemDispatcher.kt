/*
 * Binds a deal list item to its view holder by the item's numeric type, casting both item and
 * holder to the pair that type selects. dispatchActive handles types 1, 2, 3 and 6, while
 * dispatchAll also covers headers (0) and closed deals (5). A holder or item that does not match
 * its type throws ClassCastException at the cast.
 */
package app.deals

import app.sollarel.SollaRelVo
import app.sollarel.ActiveCfdDeal
import app.sollarel.ActiveTournamentDealVo
import app.sollarel.ClosedDealVo
import app.sollarel.DealsHeader
import app.sollarel.TotalSum
import app.trading.history.SollaRelViewHolder
import app.trading.history.ActiveCfdDealViewHolder
import app.trading.history.BaseDealViewHolder
import app.trading.history.ClosedDealViewHolder
import app.trading.history.DealsHeaderViewHolder
import app.trading.history.IncomeHeaderViewHolder

object DealItemDispatcher {

    // Items of any other view type are left unbound.
    fun dispatchActive(
        dealItem: DealItem,
        holder: BaseDealViewHolder
    ) {
        when (dealItem.type) {
            1 -> (holder as IncomeHeaderViewHolder).bind(dealItem as TotalSum)
            // Types 2 and 6 use SollaRelViewHolder's closed-deal binders here and its
            // active-deal binders in dispatchAll.
            2 -> (holder as SollaRelViewHolder).bindClosedDeal(dealItem as SollaRelVo)
            // For type 3, this path calls only updatePayload, where dispatchAll calls the full
            // bind.
            3 -> (holder as ActiveCfdDealViewHolder).updatePayload(dealItem as ActiveCfdDeal)
            6 -> (holder as SollaRelViewHolder).bindClosedTournamentDeal(dealItem as ActiveTournamentDealVo)
        }
    }

    // Items of any other view type are left unbound.
    fun dispatchAll(
        dealItem: DealItem,
        holder: BaseDealViewHolder
    ) {
        when (dealItem.type) {
            // Types 0 and 5 are matched only here, so dispatchActive leaves them unbound.
            0 -> (holder as DealsHeaderViewHolder).bind(dealItem as DealsHeader)
            1 -> (holder as IncomeHeaderViewHolder).bind(dealItem as TotalSum)
            2 -> (holder as SollaRelViewHolder).bindActiveDeal(dealItem as SollaRelVo)
            3 -> (holder as ActiveCfdDealViewHolder).bind(dealItem as ActiveCfdDeal)
            5 -> (holder as ClosedDealViewHolder).bind(dealItem as ClosedDealVo)
            6 -> (holder as SollaRelViewHolder)
                .bindTournamentDeal(dealItem as ActiveTournamentDealVo)
        }
    }
}
