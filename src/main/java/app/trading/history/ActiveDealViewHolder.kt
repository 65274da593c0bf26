/*
 * Switches a deal row's closed-deal hint through CloseHintAnimator, picking showImmediately, show
 * or hide according to whether the item's deal state is ClosedDealState.
 */
package app.trading.history

import android.view.View
import app.deals.ClosedDealState
import app.deals.StatefulDealItem

abstract class ActiveDealViewHolder(
    itemView: View,
    activeDealClosedView: View,
) : BaseDealViewHolder(itemView) {

    private val closedView = CloseHintAnimator(activeDealClosedView)

    private fun showClosed() {
        closedView.showImmediately()
    }

    private fun hideClosed() {
        closedView.show()
    }

    private fun showActive() {
        closedView.hide()
    }

    /**
     * Only a ClosedDealState calls show(); any other state leaves the hint untouched.
     */
    fun bindActiveDeal(statefullDealItem: StatefulDealItem) {
        if (statefullDealItem.source.dealState is ClosedDealState) {
            hideClosed()
        }
    }

    /**
     * A closed deal calls showImmediately(), and any other state calls hide().
     */
    fun bindClosedDeal(statefullDealItem: StatefulDealItem) {
        if (statefullDealItem.source.dealState is ClosedDealState) {
            showClosed()
        } else {
            showActive()
        }
    }
}
