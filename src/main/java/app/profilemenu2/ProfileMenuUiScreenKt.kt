/*
 * Shows the profile menu as a toolbar screen with a scrolling list. The view model comes from
 * Koin, and its Orbit state is collected as Compose state. That state is turned by
 * `uiStateMapper.buildUiState` into a `ProfileMenuUiState` whose `listItems` become one lazy-list
 * entry each, drawn according to their runtime type. Taps on menu buttons go back to
 * `viewModel.onEvent` as `TabSelectionEvent`s, which closes the loop from state to UI to events.
 */
package app.profilemenu2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.mimenex.trading.R
import app.compose.header.HeaderItem
import app.compose.header.HeaderItemVO
import app.profile.menu2.ProfileMenuUiState
import app.profilemenu.ProfileMenuViewModel
import org.orbitmvi.orbit.compose.collectAsState
import ElriDex.AppTheme
import app.ui.components.ToolbarScreen
import app.text.styling.AppResources
import app.copyid.CopyIdListItem
import app.copyid.CopyIdListItemVO
import app.compose.spacer.SpacerListItem
import app.compose.spacer.SpacerListItemVO
import components.menu.MenuItemButton
import components.menu.MenuListItem
import components.menu.TabSelectionEvent
import compose.ext.Enablable
import compose.ext.containerBackground
import org.koin.compose.viewmodel.koinViewModel

/**
 * `FunctionName` is suppressed because composables use capitalised names, which Kotlin's naming
 * inspection would otherwise flag.
 */
@Suppress("FunctionName")
@Composable
internal fun ProfileMenuUiScreen() {
    // `koinViewModel` resolves the view model against the current ViewModelStoreOwner, so the same
    // instance is returned across recompositions.
    val viewModel: ProfileMenuViewModel = koinViewModel()
    // Reading `state` through `by` subscribes this composable, so each new Orbit state emission
    // recomposes the screen.
    val state by viewModel.collectAsState()

    // The `ProfileMenuRoot` test tag lets UI tests find the screen root.
    ToolbarScreen(
        title = AppResources.text(R.string.profile_menu_header),
        modifier = Modifier.testTag("ProfileMenuRoot"),
    ) {
        // `buildUiState` is called again whenever this block recomposes with a new `state`, so the
        // list always reflects the latest state.
        ProfileMenuContent(
            uiState = viewModel.uiStateMapper.buildUiState(state),
            onMenuItemClick = viewModel::onEvent,
        )
    }
}

/**
 * Stateless body that only draws `uiState`. Of all item types, only `MenuListItem` receives the
 * click callback.
 */
@Composable
private fun ProfileMenuContent(
    uiState: ProfileMenuUiState,
    onMenuItemClick: (item: TabSelectionEvent) -> Unit,
) {
    // `contentPadding` adds vertical space only before the first entry and after the last one. It
    // does not add space between entries.
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .containerBackground(AppTheme.dimensions.horizontalPadding, AppTheme.colors.background),
        contentPadding = PaddingValues(vertical = AppTheme.dimensions.verticalPadding),
    ) {
        // Each list item yields exactly one lazy entry keyed by `listItem.key`. Compose's lazy
        // layouts reject duplicate keys, so the mapper must produce unique keys. `contentType`
        // lets entries of the same kind reuse compositions.
        for (listItem in uiState.listItems) {
            // An item is pinned only when it both implements `Enablable` and reports `isEnabled`
            // true. For example, an `Enablable` item with `isEnabled` false falls through to a
            // normal `item`.
            when {
                // Enabled items stay pinned at the top while scrolling
                listItem is Enablable && listItem.isEnabled -> stickyHeader(
                    key = listItem.key,
                    contentType = listItem.contentType,
                ) {
                    // `animateItem` animates moves between keyed positions. Headers get
                    // `verticalPadding` instead of `itemVerticalPadding`, and spacers are not
                    // stretched to full width. Because `when` is used as a statement, an item of
                    // any other type leaves an empty keyed slot.
                    when (listItem) {
                        is MenuListItem -> MenuItemButton(
                            vo = listItem,
                            onClick = onMenuItemClick,
                            modifier = Modifier
                                .animateItem()
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AppTheme.dimensions.horizontalPadding,
                                    vertical = AppTheme.dimensions.itemVerticalPadding,
                                ),
                        )

                        is CopyIdListItemVO -> CopyIdListItem(
                            vo = listItem,
                            modifier = Modifier
                                .animateItem()
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AppTheme.dimensions.horizontalPadding,
                                    vertical = AppTheme.dimensions.itemVerticalPadding,
                                ),
                        )

                        is HeaderItemVO -> HeaderItem(
                            vo = listItem,
                            modifier = Modifier
                                .animateItem()
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AppTheme.dimensions.horizontalPadding,
                                    vertical = AppTheme.dimensions.verticalPadding,
                                ),
                        )

                        is SpacerListItemVO -> SpacerListItem(
                            vo = listItem,
                            modifier = Modifier
                                .animateItem()
                                .padding(horizontal = AppTheme.dimensions.horizontalPadding),
                        )
                    }
                }

                else -> item(
                    key = listItem.key,
                    contentType = listItem.contentType,
                ) {
                    // This branch draws each type the same way as the pinned branch. Layout edits
                    // need to be made in both places so that pinned and scrolling rows stay alike.
                    when (listItem) {
                        is MenuListItem -> MenuItemButton(
                            vo = listItem,
                            onClick = onMenuItemClick,
                            modifier = Modifier
                                .animateItem()
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AppTheme.dimensions.horizontalPadding,
                                    vertical = AppTheme.dimensions.itemVerticalPadding,
                                ),
                        )

                        is CopyIdListItemVO -> CopyIdListItem(
                            vo = listItem,
                            modifier = Modifier
                                .animateItem()
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AppTheme.dimensions.horizontalPadding,
                                    vertical = AppTheme.dimensions.itemVerticalPadding,
                                ),
                        )

                        is HeaderItemVO -> HeaderItem(
                            vo = listItem,
                            modifier = Modifier
                                .animateItem()
                                .fillMaxWidth()
                                .padding(
                                    horizontal = AppTheme.dimensions.horizontalPadding,
                                    vertical = AppTheme.dimensions.verticalPadding,
                                ),
                        )

                        is SpacerListItemVO -> SpacerListItem(
                            vo = listItem,
                            modifier = Modifier
                                .animateItem()
                                .padding(horizontal = AppTheme.dimensions.horizontalPadding),
                        )
                    }
                }
            }
        }
    }
}
