/*
 * RecyclerView adapter that shows a DealQueue, choosing a view holder from each deal's type and
 * turning close and history-item clicks into the clicked deal's uuid. New data arrives through
 * submitDeals, which diffs against the current queue, or through clearDeals, which redraws every
 * row. Binding goes through DealItemDispatcher: a full dispatch without payloads and
 * dispatchActive when payloads are present.
 */
package app.deals

import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.trading.history.SollaRelViewHolder
import app.trading.history.ActiveCfdDealViewHolder
import app.trading.history.BaseDealViewHolder
import app.trading.history.DealsHeaderViewHolder
import app.trading.history.HistoryItemViewHolder
import app.trading.history.IncomeHeaderViewHolder

class ComposeListHost(private val sellButtonClickListener: () -> Unit,
                      private val closeButtonClickListener: (String) -> Unit,
                      private val historyItemClickListener: (String) -> Unit) : RecyclerView.Adapter<BaseDealViewHolder>() {

    /**
     * Replaced as a whole, never changed in place; item count, view types, binding and click
     * lookups all read whichever queue is current.
     */
    private var deals = DealQueue()

    /**
     * Types 2 and 6 both build an SollaRelViewHolder, and type 4 or any unlisted type throws,
     * so viewType() must only return the listed values.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseDealViewHolder =
        when (viewType) {
            0 -> DealsHeaderViewHolder(parent)
            1 -> IncomeHeaderViewHolder(parent)
            2 -> SollaRelViewHolder(parent, sellButtonClickListener)
            3 -> ActiveCfdDealViewHolder(parent, this::onCloseButtonClick)
            5 -> HistoryItemViewHolder(parent, this::onHistoryItemClick)
            6 -> SollaRelViewHolder(parent, sellButtonClickListener)
            else -> throw IllegalStateException("Type is not supported: $viewType")
        }


    /**
     * The position comes from the holder and can be NO_POSITION while the row has no adapter
     * position, so such clicks are dropped rather than used as an index.
     */
    private fun onCloseButtonClick(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val deal = deals.getDeal(position)
        closeButtonClickListener.invoke(deal.uuid)
    }

    private fun onHistoryItemClick(position: Int) {
        if (position == RecyclerView.NO_POSITION) return
        val deal = deals.getDeal(position)
        historyItemClickListener.invoke(deal.uuid)
    }

    fun clearDeals() {
        deals = DealQueue()
        // An empty queue has no diff to compute, so every row is invalidated.
        notifyDataSetChanged()
    }

    fun submitDeals(dealList: DealQueue) {
        val oldDeals = deals
        // The diff needs the old queue, so it is computed before the swap; deals must hold the new
        // queue before dispatching, since the rebinds it triggers read from deals.
        val diffResult = DiffUtil.calculateDiff(DealsDiffCallback(oldDeals, dealList))
        deals = dealList
        diffResult.dispatchUpdatesTo(this)
    }

    override fun getItemCount(): Int {
        return deals.size()
    }

    override fun getItemViewType(position: Int): Int {
        return deals.getDeal(position).type
    }

    override fun onBindViewHolder(holder: BaseDealViewHolder, position: Int) {
        DealItemDispatcher.dispatchAll(deals.getDeal(position), holder)
    }

    override fun onBindViewHolder(holder: BaseDealViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // With no payloads, the base class falls back to the two-argument onBindViewHolder,
            // giving a full dispatchAll bind.
            super.onBindViewHolder(holder, position, payloads)
            return
        }
        // Partial rebind when the change came with payloads
        DealItemDispatcher.dispatchActive(deals.getDeal(position), holder)
    }

}
