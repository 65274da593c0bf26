/*
 * Shows a toolbar screen with a horizontal row of market history filter buttons above a paged list
 * of history entries. The entry composable takes a view model from Koin, collects its Orbit state
 * and builds a paging flow from that state, with each page passed through the view model's
 * uiStateMapper. Picking a filter hands it to applyFilter, scrolls the history list back to its
 * first item and animates the filter row toward the tapped button. While more pages are appended,
 * loading or failure shows as a trailing list item, while refresh loading, refresh errors and the
 * empty state are overlaid full-size on the list.
 */
package market.history.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.mimenex.trading.R
import errors.ErrorView
import balancehistory.BalanceHistoryListItem
import balancehistory.MarketHistoryListItem
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import markethistory.ui.MarketHistoryFilter
import markethistory.ui.MarketHistoryUiState
import compose.ext.horizontalFadingEdges
import compose.ext.verticalFadingEdges
import org.orbitmvi.orbit.compose.collectAsState
import org.koin.androidx.compose.koinViewModel
import pagingutils.requireItem
import app.text.styling.resSource
import ElriDex.AppTheme
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import app.ui.components.InfoBlock
import uikit.SelectorButtonDefaults
import app.ui.components.ToolbarScreen
import app.market.history.MarketHistoryViewModel

@Composable
fun MarketHistoryUiScreen() {
    val viewModel = koinViewModel<MarketHistoryViewModel>()
    // Orbit state, read through a delegate, so any new state recomposes this function and rekeys
    // the paging remember below.
    val state by viewModel.collectAsState()
    // The paging flow is rebuilt whenever the screen state changes
    val items = remember(state) {
        // Each PagingData emission is mapped into BalanceHistoryListItem rows, the type
        // HistoryList renders.
        viewModel.getHistoryPages(state).map(viewModel.uiStateMapper::mapPagingData)
    }.collectAsLazyPagingItems()
    ToolbarScreen(
        title = R.string.market_history_title.resSource(),
        modifier = Modifier
            .testTag("MarketHistoryRoot")
    ) {
        // The UI state is mapped again from the current state on every recomposition rather than
        // being remembered.
        MarketHistoryContent(
            uiState = viewModel.uiStateMapper.toUiState(state),
            items = items,
            onFilterChanged = viewModel::applyFilter,
        )
    }
}

@Composable
private fun MarketHistoryContent(
    uiState: MarketHistoryUiState,
    items: LazyPagingItems<BalanceHistoryListItem>,
    onFilterChanged: (MarketHistoryFilter) -> Unit,
) {
    Column {
        // The list state is hoisted here, not inside HistoryList, so the filter row's callback can
        // reset the list's scroll position.
        val listState = rememberLazyListState()
        val scope = rememberCoroutineScope()
        // On a filter tap the list jumps to item 0, so the newly filtered results start from their
        // top instead of an old offset.
        FiltersRow(
            selected = uiState.selectedMarketHistoryFilter,
            onFilterChanged = onFilterChanged,
            onFilterSelected = { scope.launch { listState.scrollToItem(0) } },
        )
        HistoryList(listState = listState, items = items)
    }
}

@Composable
internal fun FiltersRow(
    selected: MarketHistoryFilter,
    onFilterChanged: (MarketHistoryFilter) -> Unit,
    onFilterSelected: () -> Unit,
) {
    // This state scrolls only the filter row and is separate from the history list's state.
    val scrollState = rememberLazyListState()
    val scope = rememberCoroutineScope()
    LazyRow(
        modifier = Modifier
            .fillMaxWidth()
            .horizontalFadingEdges(AppTheme.spacing.medium),
        state = scrollState,
        contentPadding = PaddingValues(
            start = AppTheme.spacing.medium,
            top = AppTheme.spacing.small,
            end = AppTheme.spacing.medium,
        ),
        horizontalArrangement = Arrangement.spacedBy(AppTheme.spacing.small),
    ) {
        // The button index in the row equals the filter's ordinal because entries are listed in
        // declaration order, so animateScrollToItem(filter.ordinal) brings the tapped button into
        // view; the third entry, ordinal 2, scrolls to index 2.
        items(MarketHistoryFilter.entries) { filter ->
            MarketHistoryFilterButton(
                selected = filter,
                isSelected = selected == filter,
                onClick = {
                    onFilterChanged(filter)
                    onFilterSelected()
                    scope.launch { scrollState.animateScrollToItem(filter.ordinal) }
                },
            )
        }
    }
}

/**
 * The parameter named selected is the filter this button stands for; isSelected says whether it is
 * the one currently applied.
 */
@Composable
internal fun MarketHistoryFilterButton(
    selected: MarketHistoryFilter,
    isSelected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    CustomButton(
        testTag = "SelectorButton",
        style = SelectorButtonDefaults.colors(),
        scale = ComponentSize.ExtraSmall,
        onClick = onClick,
        modifier = modifier.sizeIn(minWidth = 1.dp),
        isSelected = isSelected,
    ) {
        Text(text = selected.getText())
    }
}

@Composable
private fun HistoryList(
    listState: LazyListState,
    items: LazyPagingItems<BalanceHistoryListItem>,
) {
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = Alignment.Center,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .verticalFadingEdges(AppTheme.spacing.medium, AppTheme.sizes.small, 0f),
            state = listState,
            contentPadding = PaddingValues(
                horizontal = AppTheme.spacing.medium,
                vertical = AppTheme.spacing.small,
            ),
        ) {
            // One constant content type for all history rows lets the LazyColumn reuse row
            // compositions between any of them.
            items(
                count = items.itemCount,
                contentType = { "MarketHistoryListItem" }
            ) {
                // The row is read by its index from the paging items; the animateItem modifier
                // animates rows as they are added, removed or moved.
                MarketHistoryListItem(
                    items.requireItem(it),
                    modifier = Modifier
                        .animateItem()
                        .fillMaxWidth()
                        .padding(vertical = AppTheme.spacing.extraSmall)
                )
            }
            // Appending pages shows its state as the last list item
            if (items.loadState.append.isLoadingOrError()) {
                // The footer uses its own content type so its composition is not reused for
                // history rows.
                item(contentType = "LoadStateViews") {
                    ListLoadStateViews(
                        loadState = items.loadState.append,
                        onRetry = items::retry,
                        modifier = Modifier
                            .animateItem()
                            .fillMaxWidth(),
                    )
                }
            }
        }
        // Refresh state is drawn over the list inside the centred Box, covering the whole area
        // rather than sitting in the list; retry goes to the same paging items as the footer.
        LoadStateViews(loadState = items.loadState.refresh, onRetry = items::retry)
        // Paging reports isIdle only when no load is running or has failed, so the empty view
        // waits until loading has ended with zero items.
        AnimatedVisibility(
            visible = items.itemCount == 0 && items.loadState.isIdle,
            modifier = Modifier.fillMaxSize(),
            enter = fadeIn() + scaleIn(),
            exit = fadeOut() + scaleOut(),
        ) {
            EmptyView()
        }
    }
}

@Composable
private fun ListLoadStateViews(
    loadState: LoadState,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A LoadState is exactly one subclass, so at most one of these two branches draws anything,
    // and NotLoading draws nothing.
    if (loadState is LoadState.Loading) {
        ProgressIndicator(modifier)
    }
    if (loadState is LoadState.Error) {
        ErrorView(onRetry, modifier)
    }
}

/**
 * The footer item is added only for these two states; NotLoading adds no trailing item.
 */
private fun LoadState.isLoadingOrError() =
    this is LoadState.Loading || this is LoadState.Error

@Composable
private fun LoadStateViews(
    loadState: LoadState,
    onRetry: () -> Unit,
) {
    // Each view has its own AnimatedVisibility, so moving from Loading to Error fades and scales
    // the spinner out while the error view comes in.
    AnimatedVisibility(
        visible = loadState is LoadState.Loading,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
    ) {
        ProgressIndicator()
    }
    AnimatedVisibility(
        visible = loadState is LoadState.Error,
        modifier = Modifier.fillMaxSize(),
        enter = fadeIn() + scaleIn(),
        exit = fadeOut() + scaleOut(),
    ) {
        ErrorView(onRetry)
    }
}

@Composable
internal fun ProgressIndicator(
    modifier: Modifier = Modifier,
) {
    // Vertical padding gives the spinner room when it is used as the list footer.
    Box(
        modifier = modifier.padding(vertical = AppTheme.spacing.large),
        contentAlignment = Alignment.Center,
    ) {
        CircularProgressIndicator(color = AppTheme.colors.primary)
    }
}

@Composable
internal fun EmptyView(
) {
    // A null contentDescription makes the icon decorative, so accessibility services read only the
    // title and description.
    InfoBlock(
        modifier = Modifier
            .fillMaxSize()
            .padding(AppTheme.spacing.medium),
        icon = { Icon(imageVector = Icons.Default.Info, contentDescription = null) },
        title = stringResource(R.string.market_history_empty_title),
        description = stringResource(R.string.market_history_empty_text),
    )
}

@Composable
private fun MarketHistoryFilter.getText(): String {
    // The when has no else branch, so a new MarketHistoryFilter entry will not compile until it is
    // given a string here.
    val textRes = when (this) {
        MarketHistoryFilter.EARNED -> R.string.market_history_earned
        MarketHistoryFilter.EXPIRED -> R.string.market_history_expired
        MarketHistoryFilter.PURCHASED -> R.string.market_history_purchesed
        MarketHistoryFilter.REDEEMED -> R.string.market_history_redeemed
        MarketHistoryFilter.ALL -> R.string.market_history_all
        MarketHistoryFilter.REWARD -> R.string.market_history_reward
    }
    return stringResource(textRes)
}
