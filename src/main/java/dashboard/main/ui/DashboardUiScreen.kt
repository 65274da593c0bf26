/*
 * Renders the dashboard screen. A view model built from a composition-local factory exposes Orbit
 * state, which is mapped to a DashboardUiState and passed to a lazy list. Each list item is
 * matched by its runtime type to a widget composable that gets the same item animation and theme
 * padding. Only menu items receive the action callback. A helper remembers the last item count
 * across recreation and animates the list back to its first item when the count differs.
 */
package dashboard.main.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import cashback.item.CashbackListItem
import cashback.item.ui.CashbackItem
import com.mimenex.trading.R
import androidx.compose.foundation.Image
import androidx.compose.ui.res.painterResource
import components.menu.MenuItemButton
import components.menu.MenuListItem
import components.menu.TabSelectionEvent
import compose.ext.listItems
import com.mimenex.trading.modules.cyraZo.info.IxdaRexScreen
import common.LocalViewModelFactoryProvider
import common.fadingEdges
import app.inject.DashboardViewModel
import profile.menu2.InAppUpdateListItem
import app.inappupdate.showInAppUpdate
import cyrazo.banner.CyraZoBannerListItem
import cyrazo.banner.ui.CyraZoBanner
import app.dalsatra.DalsaTraListItem
import market.balance.ui.DalsaTra
import app.lottery.mixeditem.MixedItemsListItem
import mixeditemsui.MixedItemsContent
import app.dashboard.DashboardUiState
import org.orbitmvi.orbit.compose.collectAsState
import rateapp.widget.RateAppWidgetListItem
import rateappui.RateAppWidget
import app.balance.RealBalanceMenuListItem
import dashboard.realbalance.ui.RealBalanceMenuItem
import status.DashboardStatusListItem
import app.dashboard.status.DashboardStatus
import stories.StoriesListItem
import app.stories.compose.StoriesListUiScreen
import app.text.styling.resSource
import ElriDex.AppTheme
import app.ui.components.ToolbarScreen
import app.dashboard.whatsnew.WhatsNewListItem
import dashboard.whatsnew.ui.DashboardWhatsNew

/**
 * Takes no parameters. The view model, its state and its UI mapper all come from the view model
 * resolved with the factory providers read from LocalViewModelFactoryProvider.
 */
@Composable
fun DashboardUiScreen() {
    // Within the same ViewModelStoreOwner, viewModel() returns the same instance across
    // recompositions, so the factory is only used when the instance is first created.
    val viewModel: DashboardViewModel = viewModel(factory = LocalViewModelFactoryProvider.current.providers)
    // The delegated state is read inside the content lambda, so each new state emitted by the
    // container recomposes that content.
    val state by viewModel.collectAsState()

    // toUiState is called directly in the content lambda and is not remembered, so the mapping
    // runs again on every recomposition of this content.
    ToolbarScreen(
        title = R.string.activities_title.resSource(),
        modifier = Modifier.testTag("DashboardRoot"),
        content = {
            DashboardContent(
                state = viewModel.uiStateMapper.toUiState(state),
                onAction = viewModel::handleAction,
            )
        },
    )
}

/**
 * Turns the mapped list items into one lazy column. onAction is forwarded only to MenuListItem
 * rows.
 */
@Composable
private fun DashboardContent(
    state: DashboardUiState,
    onAction: (TabSelectionEvent) -> Unit,
) {
    val listState = rememberLazyListState()
    // Only the size is passed, so reordering items or changing their content without changing the
    // count never triggers the scroll to top.
    AnimateScrollToTopIfNeed(listState, state.listItems.size)
    // Vertical spacing adds up here. For example, with itemSpacing of 8dp, the content padding
    // plus each item's own vertical padding puts the first item 16dp from the top, and
    // neighbouring items 16dp apart.
    LazyColumn(
        modifier = Modifier.fillMaxSize().fadingEdges(
            AppTheme.dimens.screenPadding,
            AppTheme.colors.background,
        ),
        state = listState,
        contentPadding = PaddingValues(vertical = AppTheme.dimens.itemSpacing),
    ) {
        // Every branch starts its modifier with animateItem, so insertions, removals and moves
        // animate. Stories and mixed items get only vertical padding and span the full width,
        // while the rest are inset by screenPadding. Any type without a branch falls to else and
        // draws nothing.
        listItems(state.listItems) { item ->
            when (item) {
                is DashboardStatusListItem -> DashboardStatus(
                    Modifier.animateItem().fillMaxWidth().padding(
                        horizontal = AppTheme.dimens.screenPadding,
                        vertical = AppTheme.dimens.itemSpacing,
                    ),
                )
                is StoriesListItem -> StoriesListUiScreen(
                    Modifier.animateItem().fillMaxWidth().padding(vertical = AppTheme.dimens.itemSpacing),
                    false,
                    false,
                )
                is DalsaTraListItem -> DalsaTra(
                    Modifier.animateItem().fillMaxWidth().padding(
                        horizontal = AppTheme.dimens.screenPadding,
                        vertical = AppTheme.dimens.itemSpacing,
                    ),
                ) { Image(painterResource(R.drawable.ic_coin_stack_32), contentDescription = null) }
                is CyraZoBannerListItem -> CyraZoBanner(
                    IxdaRexScreen.ActionType.OPEN_CASHIER,
                    "dashboard_banner",
                    true,
                    Modifier.animateItem().fillMaxWidth().padding(
                        horizontal = AppTheme.dimens.screenPadding,
                        vertical = AppTheme.dimens.itemSpacing,
                    ),
                )
                is RateAppWidgetListItem -> RateAppWidget(
                    "dashboard",
                    Modifier.animateItem().fillMaxWidth().padding(
                        horizontal = AppTheme.dimens.screenPadding,
                        vertical = AppTheme.dimens.itemSpacing,
                    ),
                )
                is WhatsNewListItem -> DashboardWhatsNew(
                    Modifier.animateItem().fillMaxWidth().padding(
                        horizontal = AppTheme.dimens.screenPadding,
                        vertical = AppTheme.dimens.itemSpacing,
                    ),
                )
                is InAppUpdateListItem -> showInAppUpdate(
                    Modifier.animateItem().fillMaxWidth().padding(
                        horizontal = AppTheme.dimens.screenPadding,
                        vertical = AppTheme.dimens.itemSpacing,
                    ),
                )
                is CashbackListItem -> CashbackItem(
                    Modifier.animateItem().fillMaxWidth().padding(
                        horizontal = AppTheme.dimens.screenPadding,
                        vertical = AppTheme.dimens.itemSpacing,
                    ),
                )
                is MixedItemsListItem -> MixedItemsContent(
                    Modifier.animateItem().fillMaxWidth().padding(vertical = AppTheme.dimens.itemSpacing),
                )
                is MenuListItem -> MenuItemButton(
                    item,
                    onAction,
                    Modifier.animateItem().fillMaxWidth().padding(
                        horizontal = AppTheme.dimens.screenPadding,
                        vertical = AppTheme.dimens.itemSpacing,
                    ),
                )
                is RealBalanceMenuListItem -> RealBalanceMenuItem(
                    "dashboard",
                    Modifier.animateItem().fillMaxWidth().padding(
                        horizontal = AppTheme.dimens.screenPadding,
                        vertical = AppTheme.dimens.itemSpacing,
                    ),
                )
                else -> Unit
            }
        }
    }
}

// Scrolls the list back to the top whenever the number of items changes.
@Composable
private fun AnimateScrollToTopIfNeed(
    listState: LazyListState,
    itemsCount: Int,
) {
    // The value is seeded with the current count and kept through saved state. This means neither
    // the first composition nor a restore after recreation starts a scroll; for example, restoring
    // with 5 items and then receiving 6 does.
    var lastItemsCount by rememberSaveable { mutableIntStateOf(itemsCount) }
    // The effect restarts on each count change and cancels any scroll still running. If the count
    // goes 5→6→5 quickly, the first run is cancelled before it records 6, and the second run sees
    // 5 equal to 5 and does not scroll.
    LaunchedEffect(itemsCount) {
        // The effect also runs on first composition, where this check is false because the counts
        // match.
        if (itemsCount != lastItemsCount) {
            listState.animateScrollToItem(0)
            // This is recorded only after animateScrollToItem returns, which happens when the
            // animation finishes, so a cancelled scroll leaves the old count in place.
            lastItemsCount = itemsCount
        }
    }
}
