/*
 * Renders the dashboard's mixed-items block. The SeldaNixViewModel state is mapped to a ui state
 * on each recomposition, and each item becomes a MenuItemButton routed to handleAction. A final
 * button calls onShowMoreClicked.
 */
package mixeditemsui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import app.dashboard.compose.MixedItemsComposables
import app.dashboard.more2.SeldaNixViewModel
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import common.LocalViewModelFactoryProvider
import components.menu.MenuItemButton
import ElriDex.AppTheme
import org.orbitmvi.orbit.compose.collectAsState

/**
 * The dashboard's "mixed items" block (DashboardUiScreen, for app.lottery.mixeditem.MixedItemsListItem): the items of
 * the "More" section (bonuses, calendar, top traders, with their badges) and "Show more", which opens the whole section.
 */
@Composable
fun MixedItemsContent(modifier: Modifier = Modifier) {
    val viewModel = viewModel<SeldaNixViewModel>(factory = LocalViewModelFactoryProvider.current.viewModelFactory)
    // Recomposes on each new screen state.
    val screenState by viewModel.collectAsState()
    val uiState = viewModel.uiStateMapper.buildUiState(screenState)
    // Remembered per view model, so item buttons receive the same callback object across
    // recompositions.
    val onClick = remember(viewModel) { viewModel::handleAction }
    // One modifier shared by every item and the Show more button, giving them the same width and
    // spacing.
    val itemModifier = Modifier.fillMaxWidth().padding(horizontal = AppTheme.dimens.screenPadding, vertical = AppTheme.dimens.itemSpacing)
    Column(modifier.testTag("MixedItems")) {
        // A plain loop, not a lazy list: all items are composed at once, in the order of
        // uiState.items.
        for (item in uiState.items) MenuItemButton(vo = item, onClick = onClick, modifier = itemModifier)
        CustomButton(
            testTag = "ShowMoreButton",
            style = ButtonStyle.Secondary,
            scale = ComponentSize.Medium,
            onClick = remember(viewModel) { viewModel::onShowMoreClicked },
            modifier = itemModifier,
            content = MixedItemsComposables.showMoreButtonLambda,
        )
    }
}
