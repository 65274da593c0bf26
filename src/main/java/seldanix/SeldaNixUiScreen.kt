/*
 * Shows a toolbar screen whose body is a scrolling menu list built from view-model state. The
 * screen gets the view model from the factory in LocalViewModelFactoryProvider and collects its
 * Orbit state. It maps that state through uiStateMapper and passes the result, with handleAction
 * as the click callback, to the private list composable. Items that implement Enablable and are
 * enabled become sticky headers; all others become plain rows.
 */
package seldanix

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mimenex.trading.R
import compose.ext.Enablable
import compose.ext.LocalViewModelFactoryProvider
import compose.ext.verticalFadingEdges
import components.menu.MenuItemButton
import components.menu.MenuListItem
import components.menu.TabSelectionEvent
import app.dashboard.more.SeldaNixUiState
import app.dashboard.more2.SeldaNixViewModel
import resources.resSource
import ElriDex.AppTheme
import app.ui.components.ToolbarScreen
import org.orbitmvi.orbit.compose.collectAsState

@Composable
fun SeldaNixUiScreen() {
    val viewModel = viewModel<SeldaNixViewModel>(
        factory = LocalViewModelFactoryProvider.current.viewModelFactory,
    )
    // Delegating with by makes the screen recompose each time the view model publishes new state.
    val screenState by viewModel.collectAsState()

    ToolbarScreen(
        title = resSource(R.string.dashboard_more),
        modifier = Modifier.testTag("SeldaNixRoot"),
    ) {
        // The mapper is not wrapped in remember, so it runs again on every recomposition of the
        // toolbar content.
        val uiState = viewModel.uiStateMapper.buildUiState(screenState)
        // Keying on viewModel keeps one callback instance across recompositions, so the list does
        // not receive a new onClick lambda each time.
        val onClick = remember(viewModel) { viewModel::handleAction }
        SeldaNixContent(state = uiState, onClick = onClick)
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun SeldaNixContent(
    state: SeldaNixUiState,
    onClick: (TabSelectionEvent) -> Unit,
) {
    // Both fading edges use alpha 0f and heights equal to the vertical content padding.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .verticalFadingEdges(
                topHeight = AppTheme.paddings.vertical,
                bottomHeight = AppTheme.paddings.vertical,
                alpha = 0f,
            ),
        contentPadding = PaddingValues(vertical = AppTheme.paddings.vertical),
        content = {
            for (item in state.items) {
                // Items that are not Enablable, or are disabled, go to the plain item branch
                // below.
                if (item is Enablable && item.isEnabled) {
                    // Stays pinned at the top while the list scrolls
                    stickyHeader(
                        key = item.id,
                        contentType = item.contentType,
                    ) {
                        // The cast throws if an item is not a MenuListItem, so every entry in
                        // state.items must be one.
                        MenuItemButton(
                            vo = item as MenuListItem,
                            onClick = onClick,
                            modifier = Modifier
                                .animateItem()
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AppTheme.paddings.horizontal,
                                    vertical = AppTheme.paddings.itemVertical,
                                ),
                        )
                    }
                } else {
                    // Ids must be unique across the list, because LazyColumn rejects duplicate
                    // keys. Stable keys also let animateItem follow rows as they move.
                    item(
                        key = item.id,
                        contentType = item.contentType,
                    ) {
                        MenuItemButton(
                            vo = item as MenuListItem,
                            onClick = onClick,
                            modifier = Modifier
                                .animateItem()
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AppTheme.paddings.horizontal,
                                    vertical = AppTheme.paddings.itemVertical,
                                ),
                        )
                    }
                }
            }
        },
    )
}
