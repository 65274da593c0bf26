/*
 * Renders the economic calendar screen as one scrolling list: a settings block, paged calendar
 * rows under sticky date headers, and loading or error rows around them. EconomicUiScreen reads
 * the view model's state, maps it to EconomicUiState, collects the paged events and hands both,
 * with the view model's handlers, to EconomicContent. The list is built by LazyListScope
 * extensions in a fixed order: settings, prepend load state, items, then append load state. A
 * LaunchedEffect watches the list layout and stores the offset and height of the first visible
 * sticky header, which the reset chip uses to sit over that header.
 */
package calendar.economic.ui

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.IntOffset
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import app.ui.components.CustomChip
import app.ui.components.LoadingView
import calendar.ui2.CalendarEmptyView
import calendar.economic.EconomicCalendarViewModel
import calendar.ui2.CalendarItemCard
import calendar.ui2.CalendarItem
import calendar.ui2.CalendarStickyHeader
import calendar2.DayItem
import calendar2.EconomicUiState
import errors.ErrorView
import ext.fadingEdges
import compose.ext.pxToDp
import java.time.LocalDate
import kotlinx.coroutines.flow.combine
import org.koin.androidx.compose.koinViewModel
import org.orbitmvi.orbit.compose.collectAsState
import ElriDex.AppTheme

@Composable
fun EconomicUiScreen() {
    val viewModel: EconomicCalendarViewModel = koinViewModel()

    val state by viewModel.collectAsState()
    // The paged flow is requested with the current state, and collectAsLazyPagingItems turns it
    // into items the list reads by index.
    val pagedItems =
        viewModel.getPagedEvents(state).collectAsLazyPagingItems()
    // Mapping runs on each recomposition and yields the flags, dates and texts the content below
    // reads.
    val uiState = viewModel.uiStateMapper.mapState(state)

    // Each user action is routed straight to a view model method, so this screen holds no logic of
    // its own for them.
    EconomicContent(
        uiState = uiState,
        lazyPagingListItems = pagedItems,
        onImportantOnlyCheckedChange = viewModel::onHighlightEnabledChanged,
        onShowEventsOnChartCheckedChange = viewModel::onCalendarEnabledChanged,
        onImportantOnlyInfoClick = viewModel::openEventsInfo,
        onShowEventsOnChartInfoClick = viewModel::openSettingsInfo,
        onSelectedDateFrom = viewModel::onSelectedDateChanged,
        onSelectedDateTo = viewModel::onSecondaryDateChanged,
        onDayItemClick = viewModel::onDayItemSelected,
        onEventClick = viewModel::openEventDetails,
        onResetDateRangeClick = viewModel::refreshEvents,
        modifier = Modifier.testTag("EconomicRoot"),
    )
}

@Composable
private fun EconomicContent(
    uiState: EconomicUiState,
    lazyPagingListItems: LazyPagingItems<CalendarItem>,
    onImportantOnlyCheckedChange: (Boolean) -> Unit,
    onShowEventsOnChartCheckedChange: (Boolean) -> Unit,
    onImportantOnlyInfoClick: () -> Unit,
    onShowEventsOnChartInfoClick: () -> Unit,
    onSelectedDateFrom: (LocalDate) -> Unit,
    onSelectedDateTo: (LocalDate) -> Unit,
    onDayItemClick: (DayItem) -> Unit,
    onEventClick: (String) -> Unit,
    onResetDateRangeClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The same list state instance is shared by the LazyColumn and the chip observer, which reads
    // its layout info.
    val lazyListState = rememberLazyListState()
    // Holds the latest header offset and height in pixels, starting from DateChipPosition
    // defaults, and is remembered so it survives recomposition.
    val dateChipPosition = remember {
        mutableStateOf(DateChipPosition())
    }
    // Called during composition so its LaunchedEffect lives as long as this content does.
    launchDateChipObserverAt(lazyListState, dateChipPosition)
    Box(
        modifier = modifier,
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .fadingEdges(AppTheme.dimens.padding, AppTheme.colors.background),
            state = lazyListState,
            contentPadding = PaddingValues(bottom = AppTheme.dimens.padding),
            verticalArrangement = Arrangement.spacedBy(AppTheme.dimens.itemSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            settingsItem(
                uiState = uiState,
                onImportantOnlyCheckedChange = onImportantOnlyCheckedChange,
                onShowEventsOnChartCheckedChange = onShowEventsOnChartCheckedChange,
                onImportantOnlyInfoClick = onImportantOnlyInfoClick,
                onShowEventsOnChartInfoClick = onShowEventsOnChartInfoClick,
                onSelectedDateFrom = onSelectedDateFrom,
                onSelectedDateTo = onSelectedDateTo,
                onDayItemClick = onDayItemClick,
            )
            // Prepend state goes above the items and append state below them, so a spinner or
            // error row appears at the edge where paging is loading.
            loadStateItems(
                loadState = lazyPagingListItems.loadState.prepend,
                dateLabel = uiState.dateRangeText,
                onRetryClick = lazyPagingListItems::retry,
            )
            calendarItems(
                lazyPagingListItems = lazyPagingListItems,
                uiState = uiState,
                onEventClick = onEventClick,
            )
            loadStateItems(
                loadState = lazyPagingListItems.loadState.append,
                dateLabel = uiState.dateRangeText,
                onRetryClick = lazyPagingListItems::retry,
            )
        }
        // Drawn after the list inside the Box, so the chip is layered above the list rows at the
        // top end.
        if (uiState.needShowResetDateRangeView) {
            // The chip follows the sticky date header: same height, same vertical offset.
            CustomChip(
                uiState.dateRangeText,
                onResetDateRangeClick,
                Modifier
                    .height(dateChipPosition.value.height.pxToDp())
                    .offset { IntOffset(x = 0, y = dateChipPosition.value.offset) }
                    .align(Alignment.TopEnd)
                    .padding(end = AppTheme.dimens.padding),
            )
        }
    }
}

@Composable
private fun launchDateChipObserverAt(
    listState: LazyListState,
    selected: MutableState<DateChipPosition>,
) {
    // Keyed on listState, so collection restarts only for a new list state and is cancelled when
    // this leaves composition.
    LaunchedEffect(key1 = listState) {
        // Re-reads the visible items whenever they change or the list scrolls.
        combine(
            snapshotFlow { listState.layoutInfo.visibleItemsInfo },
            snapshotFlow { listState.firstVisibleItemScrollOffset },
        ) { _, _ -> listState.layoutInfo.visibleItemsInfo }
            .collect { infoList ->
                val header = infoList.firstOrNull {
                    // Must equal the contentType given in dateStickyHeader; otherwise no header is
                    // found and the chip gets offset 0 and height 0.
                    it.contentType == "STICKY_HEADER_TYPE"
                }
                // A header partly scrolled above the top, say at offset -12, is clamped to 0 so
                // the chip stays at the top; with no header visible both values are 0, giving the
                // chip zero height.
                selected.value = DateChipPosition(
                    offset = header?.offset?.coerceAtLeast(0) ?: 0,
                    height = header?.size ?: 0,
                )
            }
    }
}

@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.dateStickyHeader(
    dateLabel: String,
) {
    // The contentType is what the chip observer searches for among visible items.
    stickyHeader(
        contentType = "STICKY_HEADER_TYPE"
    ) {
        CalendarStickyHeader(
            dateTitle = dateLabel,
            ui = Modifier.padding(horizontal = AppTheme.dimens.padding),
        )
    }
}

private fun LazyListScope.errorItem(
    onRetryClick: () -> Unit,
) {
    item {
        ErrorView(
            onRetry = onRetryClick
        )
    }
}

private fun LazyListScope.loadingItem() {
    item {
        LoadingView()
    }
}

private fun LazyListScope.loadStateItems(
    loadState: LoadState,
    dateLabel: String,
    onRetryClick: () -> Unit,
) {
    // Loading adds one spinner row, Error adds a date header and a retry row, and NotLoading adds
    // nothing.
    when (loadState) {
        is LoadState.Loading -> loadingItem()
        is LoadState.Error -> {
            // The header comes first so the failed range is still labelled with its dates above
            // the retry view.
            dateStickyHeader(dateLabel)
            errorItem(onRetryClick)
        }

        is LoadState.NotLoading -> Unit
    }
}

private fun LazyListScope.settingsItem(
    uiState: EconomicUiState,
    onImportantOnlyCheckedChange: (Boolean) -> Unit,
    onShowEventsOnChartCheckedChange: (Boolean) -> Unit,
    onImportantOnlyInfoClick: () -> Unit,
    onShowEventsOnChartInfoClick: () -> Unit,
    onSelectedDateFrom: (LocalDate) -> Unit,
    onSelectedDateTo: (LocalDate) -> Unit,
    onDayItemClick: (DayItem) -> Unit,
) {
    // All settings controls share one item, so they scroll away together with the list.
    item {
        // Scoping to uiState lets dateFrom, dateTo, datePickerSettings and dayItems be read
        // unqualified.
        with(uiState) {
            val importantOnly = isImportantOnlyEnabled
            val eventsOnChart = isEventsOnChartEnabled

            EconomicSettingsColumn(
                importantOnly,
                eventsOnChart,
                onImportantOnlyCheckedChange,
                onShowEventsOnChartCheckedChange,
                onImportantOnlyInfoClick,
                onShowEventsOnChartInfoClick,
                Modifier
                    .padding(top = AppTheme.dimens.padding)
                    .padding(horizontal = AppTheme.dimens.padding),
            )

            DateRangeBox(
                dateFrom,
                dateTo,
                datePickerSettings,
                onSelectedDateFrom,
                onSelectedDateTo,
                Modifier
                    .padding(top = AppTheme.dimens.padding)
                    .padding(horizontal = AppTheme.dimens.padding),
            )

            DaysPager(
                dayItems,
                onDayItemClick,
                Modifier.padding(top = AppTheme.dimens.padding),
                PaddingValues(horizontal = AppTheme.dimens.padding),
            )
        }
    }
}

private fun LazyListScope.calendarItems(
    lazyPagingListItems: LazyPagingItems<CalendarItem>,
    uiState: EconomicUiState,
    onEventClick: (String) -> Unit,
) {
    // Emits one list entry per loaded index while the list content is built, so headers and cards
    // keep the paged order.
    for (ind in 0 until lazyPagingListItems.itemCount) {
        // peek reads an item without counting as an access for paging; a null here, as for a
        // placeholder slot, makes requireNotNull throw, so this expects every index below
        // itemCount to be loaded.
        when (val item = requireNotNull(lazyPagingListItems.peek(ind))) {
            is CalendarItem.Header -> {
                dateStickyHeader(item.dateTitle)
            }

            is CalendarItem.ContentCard -> {
                // The card body reads by index with get, which unlike peek tells paging that this
                // position was shown, letting it load further pages as cards appear.
                item {
                    CalendarItemCard(
                        item = lazyPagingListItems[ind] as CalendarItem.ContentCard,
                        onItemClick = onEventClick,
                        modifier = Modifier.padding(horizontal = AppTheme.dimens.padding),
                    )
                }
            }
        }
    }
    // The empty view needs both no items and an idle load state, so it does not appear while the
    // first page is still loading.
    if (
        lazyPagingListItems.itemCount == 0 &&
        lazyPagingListItems.loadState.isIdle
    ) {
        // With no items, the header shows the whole selected range text instead of a single day
        // title.
        dateStickyHeader(uiState.dateRangeText)

        item {
            CalendarEmptyView()
        }
    }
}
