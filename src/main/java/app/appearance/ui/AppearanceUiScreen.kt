/*
 * Shows the appearance settings screen. It gets AppearanceViewModel from a factory held in a
 * composition local and the current ViewModelStoreOwner, collects the view model's state and maps
 * it to AppearanceUiState. It then draws a scrolling column with a label, a row of app icon
 * buttons that scrolls sideways and, when the state calls for it, a VIP upgrade prompt. Picking an
 * icon calls updateAppIcon on the view model.
 */
package app.appearance.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import com.mimenex.trading.R
import androidx.compose.ui.res.stringResource
import app.appearance.AppearanceViewModel
import app.resources.StringResources
import app.ui.components.ButtonStyle
import app.ui.components.ComponentSize
import app.ui.components.CustomButton
import ElriDex.AppTheme
import appicon.AppIcon
import appicon.ui.AppIconButton
import compose.ext.LocalViewModelFactoryProvider
import ui.appearance.AppearanceUiState

@Composable
fun AppearanceUiScreen() {
    val factory = LocalViewModelFactoryProvider.current.instance
    val owner = LocalViewModelStoreOwner.current
    // Throws IllegalStateException with this message when no owner is in the composition. Past
    // this line the compiler treats owner as non-null.
    checkNotNull(owner) { "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner" }
    // Owners that implement HasDefaultViewModelProviderFactory pass on their default creation
    // extras to the factory. Any other owner gets empty extras.
    val extras =
        if (owner is HasDefaultViewModelProviderFactory) {
            (owner as HasDefaultViewModelProviderFactory).defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    // viewModel() returns the instance cached in the owner's store under this class.
    // Recompositions get the same view model, and the factory only runs when no instance is stored
    // yet.
    val viewmodel: AppearanceViewModel =
        viewModel(
            modelClass = AppearanceViewModel::class, viewModelStoreOwner = owner, factory = factory, extras = extras,
        )
    // Each emission of the container's state flow recomposes this function.
    val uiState by viewmodel.container.stateFlow.collectAsState()
    // The mapper runs on every recomposition, so the content always reflects the latest collected
    // state.
    AppearanceContent(
        uiState = viewmodel.uiStateMapper.toUiState(uiState),
        onAppIconSelected = viewmodel::updateAppIcon,
        onUpgradeToVipClick = viewmodel::loadAppearance,
        modifier = Modifier.testTag("AppearanceRoot"),
    )
}

@Composable
private fun AppearanceContent(
    uiState: AppearanceUiState,
    onAppIconSelected: (AppIcon) -> Unit,
    onUpgradeToVipClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Padding is applied after verticalScroll, so it sits inside the scrolled content and scrolls
    // with it rather than staying fixed at the edges.
    Column(
        modifier =
            modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(AppTheme.paddings.medium),
    ) {
        Text(
            modifier = Modifier.padding(bottom = AppTheme.paddings.large),
            text = StringResources.getString(R.string.appearance_icon),
            color = AppTheme.colors.text,
            style = AppTheme.typography.body,
        )
        // Clipping comes first, so the scrolled icons and the surface background are both cut to
        // the medium shape. The final padding insets the icons from that surface.
        Row(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .clip(AppTheme.shapes.medium)
                    .horizontalScroll(rememberScrollState())
                    .background(AppTheme.colors.surface)
                    .padding(AppTheme.paddings.small),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(AppTheme.paddings.small),
        ) {
            // Draws one button per value object, in list order. An empty list leaves an empty
            // surface strip.
            uiState.appIconVOs.forEach { appIcon ->
                AppIconButton(vo = appIcon, onSelected = onAppIconSelected)
            }
        }
        if (uiState.isUpgradeToVipVisible) {
            UpgradeToVipView(onUpgradeToVipClick)
        }
    }
}

/**
 * Emits a text and a button with no wrapper, so both are placed straight into the caller's Column.
 */
@Composable
private fun UpgradeToVipView(onClick: () -> Unit) {
    Text(
        modifier = Modifier.padding(vertical = AppTheme.paddings.medium),
        text = StringResources.getString(R.string.appearance_icon_only_for_vip),
        color = AppTheme.colors.text,
        style = AppTheme.typography.body,
    )
    CustomButton(
        testTag = "UpgradeToVipButton",
        style = ButtonStyle.Primary,
        scale = ComponentSize.Small,
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Text(text = stringResource(R.string.appearance_upgrade_to_vip), textAlign = TextAlign.Center)
    }
}
