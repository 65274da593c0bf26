/*
 * Wraps the view model as a filter callback, so each filter click calls applyFilter with that
 * filter.
 */
package market.history.ui

import app.market.history.MarketHistoryViewModel
import markethistory.ui.MarketHistoryFilter

internal class FilterClickReference(private val viewModel: MarketHistoryViewModel) : (MarketHistoryFilter) -> Unit {
    override fun invoke(filter: MarketHistoryFilter) {
        viewModel.applyFilter(filter)
    }
}
