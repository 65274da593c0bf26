/*
 * Renders one filter button per lazy-list index: the filter at that index counts as selected when
 * it equals the current filter, and its click action clears or applies it, then scrolls the list
 * to it.
 */
package market.history.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import markethistory.ui.MarketHistoryFilter

class FilterItemRenderer(
    private val list: List<MarketHistoryFilter>,
    private val selectedFilter: MarketHistoryFilter,
    private val onClear: () -> Unit,
    private val onSelect: (MarketHistoryFilter) -> Unit,
    private val pagingState: LazyListState,
    private val scope: CoroutineScope
) {
    @Composable
    fun renderItem(itemScope: LazyItemScope, index: Int) {
        val item = list[index]
        val isSelected = item == selectedFilter
        // Keyed on every captured value, so a stale action is never reused after any of them
        // changes.
        val onClick = remember(isSelected, onClear, onSelect, item, pagingState, index, scope) {
            FilterSelectionAction(isSelected, onClear, onSelect, item, pagingState, index, scope)
        }
        MarketHistoryFilterButton(item, isSelected, onClick)
    }
}
