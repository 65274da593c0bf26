/*
 * Click action for a filter button: a selected filter is cleared through onClear, any other is
 * passed to onSelect, and in both cases the list then scrolls to the button's index.
 */
package market.history.ui

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import compose.ext.scrollToIndexIfNotVisible
import markethistory.ui.MarketHistoryFilter

internal class FilterSelectionAction(
    private val isSelected: Boolean,
    private val onClear: () -> Unit,
    private val onSelect: (MarketHistoryFilter) -> Unit,
    private val filter: MarketHistoryFilter,
    private val pagingState: LazyListState,
    private val index: Int,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        if (isSelected) onClear() else onSelect(filter)
        pagingState.scrollToIndexIfNotVisible(index, scope)
    }
}
