/*
 * Shows a profile status screen as a header above a lazy list, with a floating upgrade button at
 * the bottom. The entry composable gets the ViewModel, shows an error snackbar for each error side
 * effect, and refreshes the data whenever the screen becomes visible. It then passes the mapped
 * state, a balance formatter and the intent handler to a stateless content composable. Enabled
 * items marked Enablable become sticky headers and the rest become ordinary rows. A trailing
 * spacer reserves room for the button, and both follow the same visibility flag, so the last row
 * is never hidden under the button.
 */
package app.compose.lazylist

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mimenex.trading.R
import app.profile.header.ProfileStatusHeader
import app.profile.status2.StatusEvent
import app.profile.status2.UiEvent
import RalleTia.StatusTabsVO
import app.profile.status2.ProfileStatusUiState
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.snackbar.showSnackbar
import RalleTia.StatusTabs as Tabs
import ElriDex.AppTheme
import compose.ext.LocalViewModelFactoryProvider
import compose.ext.ScreenVisibilityEffect
import compose.ext.Enablable
import compose.ext.bottomSlideTransitions
import compose.ext.buttonHeight
import compose.ext.toTransparent
import compose.ext.verticalFadeBrush
import org.orbitmvi.orbit.compose.collectAsState
import org.orbitmvi.orbit.compose.collectSideEffect
import profilestatus.main.ProfileStatusViewModel

/**
 * The button and the spacer share this size, so the room the spacer reserves always fits the
 * button's height.
 */
private val upgradeButtonSize = ComponentSize.Large

@Composable
fun ProfileStatusUiScreen() {
    // The factory comes from a composition local, so the screen gets its ViewModel only inside a
    // composition that provides that local.
    val viewModel: ProfileStatusViewModel = viewModel(factory = LocalViewModelFactoryProvider.current.factory)
    val state by viewModel.collectAsState()
    val view = LocalView.current
    // Only one side effect type is handled: a ShowErrorSnackbar shows its text resource as a
    // snackbar on the host view.
    viewModel.collectSideEffect { sideEffect ->
        when (sideEffect) {
            is UiEvent.ShowErrorSnackbar -> view.showSnackbar(sideEffect.textRes)
        }
    }
    ScreenVisibilityEffect(
        onVisibilityChanged = { isVisible ->
            if (isVisible) {
                // Becoming hidden does nothing, but each return to visible triggers a fresh load.
                viewModel.refresh()
            }
        },
    )
    // The raw state is mapped inside composition without remember, so mapState runs again each
    // time this function recomposes.
    ProfileStatusContent(
        state = viewModel.uiStateMapper.mapState(state),
        formatBalance = viewModel.uiStateMapper::formatBalance,
        onIntent = viewModel::handleIntent,
        modifier = Modifier.testTag("ProfileStatusRoot"),
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ProfileStatusContent(
    state: ProfileStatusUiState,
    formatBalance: (Long) -> String,
    onIntent: (StatusEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The caller's modifier, including its test tag, is applied to the Column and not to the
        // header.
        ProfileStatusHeader(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = AppTheme.spacing.medium)
                .padding(top = AppTheme.spacing.medium, bottom = AppTheme.spacing.large),
        )
        Box(modifier = Modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(vertical = AppTheme.spacing.large),
            ) {
                for (listItem in state.listItems) {
                    // An item is sticky only if it implements Enablable and is enabled. A disabled
                    // Enablable item, or any other item, falls through to an ordinary keyed row.
                    if (listItem is Enablable && listItem.isEnabled) {
                        stickyHeader(key = listItem.key, contentType = listItem.contentType) {
                            // Inside the sticky branch, tab value objects render as tabs and any
                            // other enabled item renders as a normal list item.
                            when (listItem) {
                                is StatusTabsVO -> StatusTabs(tabs = listItem, onIntent = onIntent)
                                else -> ProfileStatusListItem(
                                    item = listItem,
                                    formatBalance = formatBalance,
                                    onIntent = onIntent,
                                )
                            }
                        }
                    } else {
                        item(key = listItem.key, contentType = listItem.contentType) {
                            ProfileStatusListItem(
                                item = listItem,
                                formatBalance = formatBalance,
                                onIntent = onIntent,
                            )
                        }
                    }
                }
                // This unkeyed trailing item always comes after every list item, so the reserved
                // space sits below the last row.
                item {
                    UpgradeButtonSpacer(isVisible = state.isUpgradeButtonVisible)
                }
            }

            // top and bottom drop shadows
            VerticalShadows()

            // It is declared after the list and the shadows in the same Box, so it draws over both
            // and stays pinned to the bottom.
            UpgradeButton(
                isVisible = state.isUpgradeButtonVisible,
                onClick = { onIntent(StatusEvent.UpgradeClick) },
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.BottomCenter),
            )
        }
    }
}

@Composable
private fun StatusTabs(
    tabs: StatusTabsVO,
    onIntent: (StatusEvent) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(modifier = modifier) {
        // The same color fills the tabs and starts the fade below them, so the sticky tabs blend
        // into the fade without a seam.
        val backgroundColor = AppTheme.colors.background
        Tabs(
            vo = tabs,
            onStatusTabClick = { onIntent(StatusEvent.StatusTabClick(this)) },
            modifier = Modifier
                .fillMaxWidth()
                .background(backgroundColor)
                .padding(top = AppTheme.spacing.small),
        )
        // fades the tab background out over the list below
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(AppTheme.spacing.medium)
                .background(
                    verticalFadeBrush(backgroundColor, backgroundColor.toTransparent(), startFraction = 0.5f),
                ),
        )
    }
}

// Leaves room below the last list item for the floating upgrade button
@Composable
private fun UpgradeButtonSpacer(isVisible: Boolean) {
    val height = if (isVisible) {
        // The button is padded by medium spacing on every side, so the space needed is its height
        // plus one medium gap above and one below: 2 × medium + buttonHeight.
        AppTheme.spacing.medium * 2 + buttonHeight(upgradeButtonSize)
    } else {
        // When the button is hidden, only a small extraSmall gap remains after the last row.
        AppTheme.spacing.extraSmall
    }
    // animateContentSize comes before height, so a change between the two heights animates instead
    // of jumping.
    Spacer(
        modifier = Modifier
            .animateContentSize()
            .fillMaxWidth()
            .height(height),
    )
}

@Composable
private fun BoxScope.VerticalShadows() {
    // The top shadow fades from a partly opaque background color to transparent over large
    // spacing, darkening content that scrolls under the header.
    val topShadowBrush = verticalFadeBrush(
        AppTheme.colors.background.copy(alpha = AppTheme.opacity.shadow),
        AppTheme.colors.background.toTransparent(),
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.spacing.large)
            .align(Alignment.TopCenter)
            .background(topShadowBrush),
    )
    // The bottom shadow runs the other way, from transparent to partly opaque, over the shorter
    // medium spacing at the Box's bottom edge.
    val bottomShadowBrush = verticalFadeBrush(
        AppTheme.colors.background.toTransparent(),
        AppTheme.colors.background.copy(alpha = AppTheme.opacity.shadow),
    )
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(AppTheme.spacing.medium)
            .align(Alignment.BottomCenter)
            .background(bottomShadowBrush),
    )
}

@Composable
private fun UpgradeButton(
    isVisible: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // The shared slide transitions come back as a pair and are split into enter and exit here.
    val (enterTransition, exitTransition) = bottomSlideTransitions()
    AnimatedVisibility(
        visible = isVisible,
        modifier = modifier,
        enter = enterTransition,
        exit = exitTransition,
    ) {
        // The shared size keeps this button's height equal to what the spacer reserves.
        AppButton(
            "UpgradeButton",
            ButtonStyle.Primary,
            upgradeButtonSize,
            onClick,
            Modifier
                .fillMaxWidth()
                .padding(AppTheme.spacing.medium),
        ) {
            Text(text = stringResource(R.string.profile_status_upgrade))
        }
    }
}
